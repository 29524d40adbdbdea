package com.pridavia.sketchphotomaker.pencilsketch.artisis.photo.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.widget.Toast;

import com.pridavia.sketchphotomaker.pencilsketch.artisis.R;
import com.pridavia.sketchphotomaker.pencilsketch.artisis.photo.CollageView;
import com.pridavia.sketchphotomaker.pencilsketch.artisis.utils.ImageStorage;

import java.io.File;

import app.filters.cache.FilterRepository;

/**
 * Shows the editor's result (the file Uri in the intent's data) in a CollageView and lets the user
 * save it to the gallery, see the original again, or share it.
 */
public class SaveAndShareActivity extends Activity {
    CollageView collageView;
    Bitmap sourceBitmap;
    Bitmap editedBitmap;
    Uri imageUri;
    com.google.android.gms.ads.f_2 adInterstitial;
    private String savedImagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.save_share_layout);
        this.imageUri = getIntent().getData();
        // The Uri's path is read as a file system path, so only a file Uri works here. decodeFile
        // returns null when the file can't be decoded.
        this.sourceBitmap = BitmapFactory.decodeFile(this.imageUri.getPath());
        this.collageView = (CollageView) findViewById(R.id.collage_view);
        this.collageView.setImageBitmap(this.sourceBitmap);
        // The highlight layer is blended with SCREEN; at brightness 0 it is see-through, so the
        // view starts with the editor's result unchanged.
        this.collageView.setBrightness(0);
        findViewById(R.id.save_btn).setOnClickListener(new SaveShareClickListener(this));
        findViewById(R.id.original_btn).setOnClickListener(new OriginalImageClickListener(this));
        findViewById(R.id.share_btn).setOnClickListener(new ToolbarClickListener(this));
        this.adInterstitial = new com.google.android.gms.ads.f_2();
        loadInterstitialAd();
    }

    void loadInterstitialAd() {
        this.adInterstitial.a(new com.google.android.gms.ads.c_2.a_2().a());
    }

    /**
     * Writes at quality 100 to a fresh path. On a null path nothing is written and savedImagePath
     * keeps its earlier value.
     */
    void saveBitmapToGallery(Bitmap bitmap) {
        ImageStorage.createStorageDirectory();
        String path = ImageStorage.getNewImagePath();
        if (path == null) {
            Toast.makeText(this, "Unable to save the image.", Toast.LENGTH_SHORT).show();
            return;
        }
        FilterRepository.Companion.saveBitmap(bitmap, path, 100, this);
        // This is set only after the write, so sharing reuses this file instead of saving a second
        // copy.
        this.savedImagePath = path;
        Toast.makeText(this, "Image saved to " + path, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shares the saved image through the system chooser, saving it first if needed. The target
     * argument is 2 (the chooser) from the toolbar, the only caller.
     */
    void shareFilteredImage(int target) {
        // The image is saved at most once. Later shares reuse the file from an earlier save or
        // share.
        if (this.savedImagePath == null) {
            this.editedBitmap = this.collageView.getFilteresBitmap();
            saveBitmapToGallery(this.editedBitmap);
            // Still null means the save failed and its toast was already shown, so there is
            // nothing to share.
            if (this.savedImagePath == null) {
                return;
            }
        }
        // From API 24 the default VM policy throws FileUriExposedException for file:// Uris in
        // intents; a FileProvider needs a support library and a manifest entry, so the policy is
        // reset instead.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(this.savedImagePath)));
        startActivity(Intent.createChooser(share, "Share image"));
    }
}
