/*
 * Loads the image named in the launch intent, scales and rotates it to a size derived from the
 * screen, and lets the user crop it to a free or fixed aspect ratio. It then saves the result as a
 * JPEG and hands that path to ImageActivity. onCreate binds the views and starts LoadImageTask,
 * which fills the static currentBitmap and then builds the tool and ratio buttons. Panels are
 * switched by shared animations whose listener objects hide one view, show another and set the
 * title. Clicks on tools and on the apply bar reach onClick and are told apart by view id.
 */
package com.pridavia.sketchphotomaker.pencilsketch.artisis.pencil;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.edmodo.cropper.CropImageView;
import com.pridavia.sketchphotomaker.pencilsketch.artisis.R;
import com.pridavia.sketchphotomaker.pencilsketch.artisis.photo.activity.ImageActivity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class ImageCrop extends Activity
        implements
        View.OnClickListener, Animation.AnimationListener {
    Animation slideInAnim;
    Animation showAnim;
    LinearLayout applyLayout;
    LinearLayout cropGallery;
    LinearLayout toolGallery;

    RelativeLayout galleryLayout;

    LinearLayout doneLayout;

    FrameLayout viewContainer;
    /**
     * computeTargetSize sets the target size and loadScaledBitmap reads it, so computeTargetSize
     * must run first for each image.
     */
    int targetWidth;
    int targetHeight;
    int sdkVersion;

    CropImageView cropView;
    /**
     * Longest side in pixels for the loaded bitmap; it starts at the screen width and may be
     * replaced by the picresolution extra.
     */
    int maxResolution;
    int screenWidth;
    int screenHeight;
    int cropMode = 1;
    String[] toolTitles;
    Animation hideUpAnim;
    Animation hideAnim;
    boolean enabledFirst = true;
    boolean enabledSecond = true;
    boolean toolActive = false;
    /**
     * Boxed rotation in degrees, set only by ResetConfirmListener and sent to ImageActivity as the
     * orientation extra; it is null until a reset.
     */
    Float orientation;
    /**
     * Full path of the last JPEG written by saveBitmap; onClick reads it right after saving to
     * find the file.
     */
    private String savedPath;

    Animation showDownAnim;
    Animation showUpAnim;

    public static int selectedTool = -1;

    public ImageCrop() {
        currentBitmap = null;
        imagePath = null;
        toolTitles = null;
    }

    /**
     * Returns the DATA column of the first row the resolver gives for the URI; when there is no
     * cursor it falls back to the URI's own path.
     */
    static String getPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = context.getContentResolver().query(contentUri, null, null, null,
                null);
        if (cursor == null) {
            return contentUri.getPath();
        }
        cursor.moveToFirst();
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        String filePath = cursor.getString(idx);
        cursor.close();
        return filePath;
    }

    boolean hasImage = false;
    boolean busy = false;

    /**
     * Only views now showing are hidden.
     */
    private void hideViews() {
        if (this.cropView.getVisibility() == View.VISIBLE) {
            this.cropView.setVisibility(View.GONE);
        }
        if (this.cropGallery.getVisibility() == View.VISIBLE) {
            this.cropGallery.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the image off the main thread. onPreExecute shows a non-cancelable progress dialog and
     * reads the intent, doInBackground decodes the file, and onPostExecute checks the result on
     * the main thread.
     */
    public class LoadImageTask extends AsyncTask<Void, Void, Void> {
        ProgressDialog progressDialog;
        /**
         * Stays false for a null path, an unsupported extension or any error; onPostExecute then
         * finishes the activity.
         */
        boolean loaded = false;
        float orientation;

        LoadImageTask() {
        }

        protected void onPreExecute() {
            this.progressDialog = ProgressDialog.show(ImageCrop.this, "", "Loading...");
            this.progressDialog.setCancelable(false);
            // This runs on the main thread before doInBackground, so imagePath and maxResolution
            // are set before the worker reads them.
            readIntentExtras();
            super.onPreExecute();
        }

        protected Void doInBackground(Void... params) {
            try {
                if (ImageCrop.this.imagePath == null) {
                    this.loaded = false;
                }
                if (ImageCrop.this.imagePath != null) {
                    // Only these four extensions are decoded. For example, "photo.webp" leaves
                    // loaded false and ends with "Unsupported media file."
                    if (ImageCrop.this.imagePath.toLowerCase().endsWith(".png") || ImageCrop.this.imagePath.toLowerCase().endsWith(".jpg") || ImageCrop.this.imagePath.toLowerCase().endsWith(".jpeg") || ImageCrop.this.imagePath.toLowerCase().endsWith(".bmp")) {
                        // The order matters: computeTargetSize fills the target size that
                        // loadScaledBitmap reads.
                        this.orientation = ImageCrop.this.getExifRotation(ImageCrop.this.imagePath);
                        ImageCrop.this.computeTargetSize(ImageCrop.this.imagePath, ImageCrop.this.maxResolution);
                        ImageCrop.currentBitmap = ImageCrop.this.loadScaledBitmap(ImageCrop.this.imagePath, this.orientation);
                        this.loaded = true;
                    }
                } else {
                    ImageCrop.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(ImageCrop.this, "No Image", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            } catch (OutOfMemoryError e) {
                this.loaded = false;
            } catch (Exception e) {
                this.loaded = false;
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            ImageCrop.this.galleryLayout.setVisibility(View.VISIBLE);
            if (!this.loaded) {
                Toast.makeText(ImageCrop.this.getApplicationContext(), "Unsupported media file.", Toast.LENGTH_SHORT).show();
                ImageCrop.this.finish();
            } else if (ImageCrop.currentBitmap == null || ImageCrop.currentBitmap.getHeight() <= 5 || ImageCrop.currentBitmap.getWidth() <= 5) {
                Toast.makeText(ImageCrop.this.getApplicationContext(), "Image Format not supported .", Toast.LENGTH_SHORT).show();
                ImageCrop.this.finish();
            } else {
                ImageCrop.this.setupToolButtons();
            }
            this.progressDialog.dismiss();
            super.onPostExecute(result);
        }
    }

    /**
     * Maps the EXIF orientation tag to a rotation in degrees for Matrix.postRotate: 1 gives 0, 3
     * gives 180, 6 gives 90 and 8 gives 270. A missing tag defaults to 1, and every other value or
     * a read failure gives 0.
     */
    final float getExifRotation(String imgPath) {
        try {
            switch (new ExifInterface(imgPath).getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)) {
                case 1:
                    return 0.0f;
                case 3:
                    return 180.0f;
                case 6:
                    return 90.0f;
                case 8:
                    return 270.0f;
                default:
                    return 0.0f;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 0.0f;
        }
    }

    String imagePath;

    /**
     * picresolution falls back to screenWidth, so this must run after onCreate has measured the
     * screen.
     */
    private void readIntentExtras() {
        Intent i = getIntent();
        this.imagePath = i.getStringExtra("path");
        this.toolTitles = i.getStringArrayExtra("tool_title");
        this.maxResolution = i.getIntExtra("picresolution", this.screenWidth);
    }

    /**
     * Decodes only the bounds, then fits the image into a maxRes square keeping its ratio, so the
     * longer side becomes maxRes. For example, 4000x3000 with maxRes 1080 has ratio 1.333 and
     * gives 1080x810. 3000x4000 has ratio 0.75 and gives 810x1080, and a square image gives maxRes
     * on both sides. Results are truncated to int.
     */
    final void computeTargetSize(String imagePath, float maxRes) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, opts);
        float imageRatio = ((float) opts.outWidth) / ((float) opts.outHeight);
        float maxResWidth = maxRes;
        float maxResHeight = maxRes;
        if (imageRatio > 1.0f) {
            maxResHeight = maxRes / imageRatio;
        } else {
            maxResWidth = maxRes * imageRatio;
        }
        this.targetWidth = (int) maxResWidth;
        this.targetHeight = (int) maxResHeight;
    }

    /**
     * Puts currentBitmap into the crop view, swaps the tool gallery for the crop gallery, and
     * swaps the done bar for the apply bar with title index 2.
     */
    private void setupCropButtons() {
        this.cropView.setImageBitmap(currentBitmap);
        this.cropView.setVisibility(View.VISIBLE);
        animateViewSwap(this.toolGallery, this.cropGallery);
        animateWithTitle(this.applyLayout, this.doneLayout, 2);
        // The label order must match the cases in AspectRatioListener, because each button's index
        // becomes its id.
        String[] ratios = new String[]{"Custom",
                "1:1", "2:1", "1:2", "3:2", "2:3", "4:3", "4:6", "4:5", "5:6", "5:7", "9:16", "16:9"};
        LayoutInflater inflater = getLayoutInflater();
        for (int i = 0; i < ratios.length; i++) {
            View view = inflater.inflate(R.layout.pic_crop_layout, null);
            Button btn = (Button) view.findViewById(R.id.crop_btn);
            // the button id is the index of its ratio
            btn.setId(i);
            btn.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            btn.setText(ratios[i]);
            this.cropGallery.addView(view);
            btn.setOnClickListener(new AspectRatioListener(this, btn));
        }
    }

    /**
     * Adds one inflated button view per tool title, and both its icon and its label send clicks to
     * onClick. Only a title equal to CROP, ignoring case, gets text, an icon and id 2, and that
     * title also opens crop mode at once.
     */
    private void setupToolButtons() {
        LayoutInflater inflater = getLayoutInflater();
        for (String toolTitle : this.toolTitles) {
            View view = inflater.inflate(R.layout.pic_btn_layout, null);
            ImageButton imgBtn = (ImageButton) view.findViewById(R.id.btn_image);
            TextView textView = (TextView) view.findViewById(R.id.btn_txt);
            imgBtn.setOnClickListener(this);
            textView.setOnClickListener(this);
            if ("CROP".equalsIgnoreCase(toolTitle)) {
                textView.setText(getString(R.string.edt_crop));
                imgBtn.setImageResource(R.drawable.pic_crop);
                imgBtn.setId(2);
                textView.setId(2);
                setupCropButtons();
            }
            this.toolGallery.addView(view);
        }
    }

    /**
     * Decodes the file at a power-of-two sample size, then scales and rotates it to the target
     * size with one matrix. A first pass reads only the bounds, and an IOException there returns
     * null.
     */
    public Bitmap loadScaledBitmap(String imagePath, float orientationDgr) {
        int inSampleSize = 1;
        BitmapFactory.Options options;
        int outWidth;
        int outHeight;
        int reqWidth;
        int reqHeight;
        try {
            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            FileInputStream inputStream = new FileInputStream(imagePath);
            BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();
            outWidth = options.outWidth;
            outHeight = options.outHeight;
            reqWidth = this.targetWidth;
            reqHeight = this.targetHeight;
        } catch (IOException e) {
            return null;
        }
        // halve the sample until the next step would drop below the target width
        while (true) {
            int halfWidth = outWidth / 2;
            if (halfWidth <= reqWidth) {
                // The scale factors are taken against the sampled size, so the sampling and the
                // matrix together reach the target. For example, to get 4000x3000 to 1080x810:
                // half of 4000 is 2000, which is over 1080, so the sample becomes 2 and the size
                // 2000x1500. Half of 2000 is 1000, which is within 1080, so the scales are
                // 1080/2000 and 810/1500, both 0.54.
                float scaleWidth = ((float) reqWidth) / ((float) outWidth);
                float scaleHeight = ((float) reqHeight) / ((float) outHeight);
                options.inJustDecodeBounds = false;
                options.inDither = false;
                options.inSampleSize = inSampleSize;
                // Turning off inScaled stops density scaling from changing the decoded size that
                // the scale factors assume.
                options.inScaled = false;
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                try {
                    FileInputStream sampledStream = new FileInputStream(imagePath);
                    Bitmap sampledSrcBitmap = BitmapFactory
                            .decodeStream(sampledStream, null, options);
                    sampledStream.close();
                    Matrix matrix = new Matrix();
                    matrix.postScale(scaleWidth, scaleHeight);
                    // Rotation comes after scaling, so 90 or 270 degrees swaps the final width and
                    // height.
                    matrix.postRotate(orientationDgr);
                    return Bitmap.createBitmap(sampledSrcBitmap, 0, 0,
                            sampledSrcBitmap.getWidth(),
                            sampledSrcBitmap.getHeight(), matrix, true);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The height is halved in step with the width and the sample size, so the height scale
            // stays correct.
            outHeight /= 2;
            inSampleSize *= 2;
            outWidth = halfWidth;
        }
    }

    /**
     * Plays hideAnim on hideView; ViewSwapAnimationListener then hides it and slides showView in.
     * hideAnim is a single shared object, so each call replaces its listener, and only the latest
     * pair of views is handled when it ends.
     */
    public void animateViewSwap(View hideView, View showView) {
        hideView.startAnimation(this.hideAnim);
        this.hideAnim.setAnimationListener(new ViewSwapAnimationListener(this, hideView, showView));
    }

    /**
     * The first parameter is the view to show. showUpAnim plays on hideView and on the title, and
     * when it ends TitleAnimationListener swaps the views and sets the title for titleIndex.
     * showUpAnim also keeps only the listener set last.
     */
    public void animateWithTitle(View showView, View hideView, int titleIndex) {
        hideView.startAnimation(this.showUpAnim);
        this.titleText.startAnimation(this.showUpAnim);
        this.showUpAnim.setAnimationListener(new TitleAnimationListener(this, hideView, showView, titleIndex));
    }

    /**
     * The yes option reloads the original image through ResetConfirmListener; the no option only
     * dismisses the dialog.
     */
    public void showResetDialog(String message) {
        Dialog resetDialog = new Dialog(this);
        resetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        resetDialog.setContentView(R.layout.pic_reset_dialog);
        TextView dialogReset = (TextView) resetDialog.findViewById(R.id.pic_dialog_yes);
        TextView dialogCancel = (TextView) resetDialog.findViewById(R.id.pic_dialog_no);
        dialogReset.setText(getString(R.string.reset_edt));
        dialogCancel.setText(getString(R.string.continue_edt));
        dialogReset.setOnClickListener(new ResetConfirmListener(this,  resetDialog));
        dialogCancel.setOnClickListener(new DismissDialogListener(this,  resetDialog));
        resetDialog.show();
    }

    /**
     * Writes the bitmap as filename.jpg at the root of external storage, replacing any file of
     * that name, and asks the media scanner to index it. It returns true on every path, so callers
     * check the file itself, as onClick does with exists().
     */
    public boolean saveBitmap(String filename, int quality, Bitmap bitmap) {
        String dir = Environment.getExternalStorageDirectory().toString() + File.separator;
        File folder = new File(dir);
        folder.mkdirs();
        this.savedPath = dir + File.separator + filename + ".jpg";
        File outFile = new File(this.savedPath);
        String[] scanPaths = null;
        try {
            if (outFile.exists()) {
                outFile.delete();
            }
            outFile.createNewFile();
            FileOutputStream fileOutputStream = new FileOutputStream(outFile);
            BufferedOutputStream bos = new BufferedOutputStream(fileOutputStream);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            bos.flush();
            bos.close();
            scanPaths = new String[]{outFile.toString()};
        } catch (NullPointerException e) {
        } catch (IOException e) {
            e.printStackTrace();
        }
        // only a file that was written can be scanned
        if (scanPaths != null) {
            MediaScannerConnection.scanFile(this, scanPaths, null, new ScanCompletedListener(this));
        }
        return true;
    }

    public void onAnimationEnd(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }

    /**
     * Tool ids 1, 3, 4, 5 and 8 hide the crop views and switch to the apply bar with the matching
     * title. Id 6 asks whether to reset, and id 7 only hides the views. The ratio buttons also
     * carry small ids but have their own listener, so they never reach this method.
     */
    public void onClick(View v) {
        // tool buttons are told apart by the ids set on them
        int id = v.getId();
        if (id == 8) {
            hideViews();
            animateWithTitle(this.applyLayout, this.doneLayout, 8);
        }
        if (id == 1) {
            hideViews();
            selectedTool = -1;
            animateWithTitle(this.applyLayout, this.doneLayout, 1);
        }
        if (id == 3) {
            hideViews();
            selectedTool = -1;
            animateWithTitle(this.applyLayout, this.doneLayout, 3);
        }
        if (id == 4) {
            hideViews();
            selectedTool = -1;
            animateWithTitle(this.applyLayout, this.doneLayout, 4);
        }
        if (id == 5) {
            hideViews();
            selectedTool = -1;
            animateWithTitle(this.applyLayout, this.doneLayout, 5);
            return;
        }
        if (id == 7) {
            hideViews();
        }
        if (id == 6) {
            hideViews();
            showResetDialog("You are loosing your edited image.Do you want to reset?");
        }if (id == R.id.pic_apply_layout) {
            // While the crop gallery is showing, apply saves the cropped area.
            if (this.cropGallery.getVisibility() == View.VISIBLE) {
                // copy gives a new mutable ARGB_8888 bitmap, and that copy becomes the shared
                // currentBitmap.
                currentBitmap = this.cropView.getCroppedImage().copy(Bitmap.Config.ARGB_8888, true);
                // A random UUID name makes each save a new file rather than overwriting the last
                // one.
                saveBitmap(UUID.randomUUID().toString(), 100, currentBitmap);

                File imgFile = new  File(savedPath);
                if(imgFile.exists()){

                    Uri myUri = Uri.fromFile(imgFile);

                    Intent intent = new Intent(ImageCrop.this,ImageActivity.class);
                    // ImageActivity receives a plain path under the same "path" extra name that
                    // this activity reads.
                    intent.putExtra("path",getPathFromUri(this, myUri));
                    intent.putExtra("orientation",orientation);
                    startActivity(intent);

                }
                // finish() only schedules the close, so the lines below still run in this call.
                ImageCrop.this.finish();
            }
            // The second animateWithTitle replaces the listener that this one sets on the shared
            // showUpAnim, so title index 1 is what gets applied when the animation ends.
            animateWithTitle(this.doneLayout, this.applyLayout, 9);
            this.toolGallery.startAnimation(this.hideUpAnim);
            this.toolGallery.setVisibility(View.VISIBLE);
            hideViews();
            selectedTool = -1;
            animateWithTitle(this.doneLayout, this.applyLayout, 1);
        }
    }

    /**
     * It is static so ResetConfirmListener can swap it through the class. It outlives the activity
     * instance, which is why onDestroy recycles and clears it.
     */
    public static Bitmap currentBitmap;

    TextView titleText;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_cropper);
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // reqGlEsVersion holds the major version in its upper 16 bits, so 0x20000 means OpenGL ES
        // 2.0.
        boolean glEs2Supported = am.getDeviceConfigurationInfo().reqGlEsVersion >= 0x20000;
        if (!glEs2Supported) {
            Toast.makeText(getApplicationContext(), "Editor is not supported in this device.", Toast.LENGTH_SHORT).show();
            finish();
        }
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        this.screenHeight = metrics.heightPixels;
        this.screenWidth = metrics.widthPixels;
        this.maxResolution = this.screenWidth;
        this.viewContainer = (FrameLayout) findViewById(R.id.viewContainer);
        this.toolGallery = (LinearLayout) findViewById(R.id.btn_gallery);
        this.toolGallery.setVisibility(View.VISIBLE);
        this.doneLayout = (LinearLayout) findViewById(R.id.pic_done_layout);
        this.applyLayout = (LinearLayout) findViewById(R.id.pic_apply_layout);
        this.galleryLayout = (RelativeLayout) findViewById(R.id.gallery_layout);
        this.galleryLayout.setVisibility(View.GONE);
        this.doneLayout.setVisibility(View.VISIBLE);
        this.applyLayout.setVisibility(View.GONE);
        this.cropGallery = (LinearLayout) findViewById(R.id.crop_gallery);
        this.cropView = (CropImageView) findViewById(R.id.pic_CropImageView);
        this.cropView.setGuidelines(1);
        this.cropView.setImageResource(0);
        this.cropView.setVisibility(View.GONE);
        this.cropGallery.setVisibility(View.GONE);
        this.titleText = (TextView) findViewById(R.id.pic_txteditor);
        this.doneLayout.setOnClickListener(this);
        this.applyLayout.setOnClickListener(this);
        this.sdkVersion = Build.VERSION.SDK_INT;
        // execute runs onPreExecute at once, so screenWidth must already be set. onPostExecute
        // runs on the main thread only after onCreate returns, and by then the animations below
        // are loaded.
        new LoadImageTask().execute(new Void[0]);
        this.hideAnim = AnimationUtils.loadAnimation(this, R.anim.hide_button_anims);
        this.slideInAnim = AnimationUtils.loadAnimation(this, R.anim.rightleft_gallery_anims);
        this.showUpAnim = AnimationUtils.loadAnimation(this, R.anim.show_button_anims_up);
        this.showAnim = AnimationUtils.loadAnimation(this, R.anim.show_button_anims_up);
        this.showDownAnim = AnimationUtils.loadAnimation(this, R.anim.show_button_anims_down);
        this.hideUpAnim = AnimationUtils.loadAnimation(this, R.anim.hide_button_anims_up);
    }

    /**
     * Recycling and nulling the static bitmap keeps a later launch from finding a stale or
     * recycled image.
     */
    public void onDestroy() {
        super.onDestroy();
        if (currentBitmap != null && !currentBitmap.isRecycled()) {
            currentBitmap.recycle();
            currentBitmap = null;
            System.gc();
        }
    }
}
