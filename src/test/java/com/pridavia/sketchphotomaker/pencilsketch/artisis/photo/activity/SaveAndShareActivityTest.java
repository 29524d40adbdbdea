/*
 * Tests SaveAndShareActivity opened on a file Uri for an 8 by 8 PNG filled with COLOR. setUp
 * writes that file and an empty cache file under "Sketch Photo/.cache" on external storage, then
 * brings the activity up. Save must write one JPEG to ImageStorage.storageDirectory and then
 * delete both setUp files on another thread. Original must show the photo from the file, and share
 * must send a chooser whose stream Uri names an existing file.
 */
package com.pridavia.sketchphotomaker.pencilsketch.artisis.photo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;

import com.pridavia.sketchphotomaker.pencilsketch.artisis.R;
import com.pridavia.sketchphotomaker.pencilsketch.artisis.utils.ImageStorage;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SaveAndShareActivityTest {
    /**
     * There is one colour throughout, checked within 3 per channel because saved images are JPEG.
     */
    private static final int COLOR = Color.rgb(200, 120, 40);
    private File editorFile;
    private File cacheFile;
    private SaveAndShareActivity activity;

    @Before
    public void setUp() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File cache = new File(root, "Sketch Photo/.cache");
        // mkdirs creates both "Sketch Photo" and ".cache" if they are missing.
        cache.mkdirs();
        cacheFile = new File(cache, "thumb");
        // The file is empty, because only its deletion after saving is checked.
        cacheFile.createNewFile();
        editorFile = new File(root, "result.png");
        Bitmap result = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        result.eraseColor(COLOR);
        try (FileOutputStream out = new FileOutputStream(editorFile)) {
            result.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The data Uri plays the part of the file the editor hands over on save.
        activity = Robolectric.buildActivity(SaveAndShareActivity.class,
                new Intent().setData(Uri.fromFile(editorFile))).setup().get();
    }

    /** Checks a pixel against the editor's colour, within JPEG's rounding. */
    private static void assertColor(int pixel) {
        assertEquals(Color.red(COLOR), Color.red(pixel), 3);
        assertEquals(Color.green(COLOR), Color.green(pixel), 3);
        assertEquals(Color.blue(COLOR), Color.blue(pixel), 3);
    }

    @Test
    public void saveWritesTheResultAndCleansUp() throws Exception {
        activity.findViewById(R.id.save_btn).performClick();
        // Exactly one file must be in the storage directory after a single save.
        File[] saved = ImageStorage.storageDirectory.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        assertColor(BitmapFactory.decodeFile(saved[0].getPath()).getPixel(4, 4));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Image saved"));
        // The cleanup runs on its own thread.
        for (int i = 0; i < 500 && (editorFile.exists() || cacheFile.exists()); i++) {
            // The loop waits up to 500 rounds of 10 ms, about 5 seconds, for both files to
            // disappear.
            Thread.sleep(10);
        }
        assertFalse(editorFile.exists());
        assertFalse(cacheFile.exists());
    }

    @Test
    public void originalShowsTheUnfilteredPhoto() {
        // The view first gets a blank bitmap, so the check only passes if original puts back the
        // picture from the file.
        activity.collageView.setImageBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        activity.findViewById(R.id.original_btn).performClick();
        assertColor(activity.collageView.getFilteresBitmap().getPixel(4, 4));
    }

    @Test
    public void shareStartsAChooserWithTheSavedImage() {
        activity.findViewById(R.id.share_btn).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream Uri must point to a file that exists, so sharing writes the image before the
        // chooser starts.
        assertTrue(new File(image.getPath()).isFile());
    }
}
