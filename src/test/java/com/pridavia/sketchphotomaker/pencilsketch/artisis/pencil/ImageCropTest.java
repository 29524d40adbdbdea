/*
 * Tests the path from picking a photo to the crop screen and on to the editor, under Robolectric,
 * along with the crop screen's reset dialog. photo writes a test JPEG into the per-test folder,
 * startCrop launches ImageCrop on a path and waits for loading to end, and frames advances the
 * main looper and draws the window one frame at a time. startCrop calls frames, and AppStart
 * reuses frames and reportGlEs2. reportGlEs2 runs before every test, so ImageCrop always finds GL
 * ES 2.0. The reset test reads the static ImageCrop.currentBitmap, which is shared across
 * instances.
 */
package com.pridavia.sketchphotomaker.pencilsketch.artisis.pencil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import com.pridavia.sketchphotomaker.pencilsketch.artisis.R;
import com.pridavia.sketchphotomaker.pencilsketch.artisis.photo.activity.ImageActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ImageCropTest {
    /**
     * TemporaryFolder makes a fresh directory before each test and deletes it afterwards, so no
     * photo.jpg carries over between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The device reports OpenGL ES 2.0, which ImageCrop requires.
     */
    @Before
    public void reportGlEs2() {
        ConfigurationInfo info = new ConfigurationInfo();
        // reqGlEsVersion holds the major version in its upper 16 bits and the minor version in its
        // lower 16, so 0x20000 means 2.0.
        info.reqGlEsVersion = 0x20000;
        // The setting goes on the shadow of the application's ActivityManager, so any later
        // getDeviceConfigurationInfo call returns this info.
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(info);
    }

    /**
     * A dark square on a light ground, written as a JPEG.
     */
    static File photo(File dir) throws Exception {
        // The bitmap is landscape, 400 by 300, so a 1:1 crop has to cut its width.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(230, 225, 215));
        // The clip limits the second fill to the 160 by 140 area from (120,80) to (280,220), which
        // leaves a dark block on the light ground.
        canvas.clipRect(120, 80, 280, 220);
        canvas.drawColor(Color.rgb(40, 50, 90));
        File file = new File(dir, "photo.jpg");
        FileOutputStream out = new FileOutputStream(file);
        // JPEG at quality 95 changes colours slightly, so the tests that use this file check only
        // sizes and flow, never pixel colours.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        out.close();
        return file;
    }

    /**
     * Starts the crop screen on a path and waits for its load task to end.
     */
    static ImageCrop startCrop(String path) throws Exception {
        // The same two extras the launcher sends are set here, "path" for the file and a one-item
        // "tool_title" array, as pickingPhotoStartsCropWithItsPath checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageCrop.class)
                .putExtra("path", path).putExtra("tool_title", new String[]{"CROP"});
        ImageCrop crop = Robolectric.buildActivity(ImageCrop.class, intent).setup().get();
        // This polls up to 500 times with a 10 ms sleep plus a looper idle, about 5 seconds, until
        // galleryLayout turns visible. A file that never loads only runs the loop out, and the
        // activity is still returned.
        for (int i = 0; i < 500 && crop.galleryLayout.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // 100 frames move the clock 1.6 seconds, so animations started by the load finish before
        // the caller looks at the views.
        frames(crop, 100);
        return crop;
    }

    /**
     * Plays the display's part, which Robolectric leaves out: the clock moves 16 ms a frame, the
     * window's drawing time is set to it and the window is drawn, so view animations run. Returns
     * the last frame.
     */
    static Bitmap frames(Activity activity, int count) throws Exception {
        View window = activity.getWindow().getDecorView();
        Bitmap frame = null;
        for (int i = 0; i < count; i++) {
            // The short real sleep gives other threads time to run between frames, because the
            // looper clock alone does not move them.
            Thread.sleep(2);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // View.getDrawingTime reads mAttachInfo.mDrawingTime, and view animations step from
            // that time during draw. Without this line the time never changes and animations never
            // advance.
            ReflectionHelpers.setField(ReflectionHelpers.getField(window, "mAttachInfo"), "mDrawingTime",
                    SystemClock.uptimeMillis());
            // Each frame gets a new bitmap the size of the window, and only the last one is
            // returned. With a count of 0 the result is null.
            frame = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(frame));
        }
        return frame;
    }

    @Test
    public void pickingPhotoStartsCropWithItsPath() throws Exception {
        File photo = photo(folder.getRoot());
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        ViewGroup root = (ViewGroup) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
        // The first child of the content root's first view is used as the pick control, and its
        // click must start an ACTION_PICK activity for a result.
        root.getChildAt(0).performClick();
        Intent pick = shadowOf(launcher).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // The shadow delivers the pick result as a file Uri, as a system picker would.
        shadowOf(launcher).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(launcher).getNextStartedActivity();
        assertEquals(ImageCrop.class.getName(), crop.getComponent().getClassName());
        // The launcher must turn the file Uri into a plain filesystem path.
        assertEquals(photo.getPath(), crop.getStringExtra("path"));
        assertEquals("CROP", crop.getStringArrayExtra("tool_title")[0]);
    }

    @Test
    public void ratioThenApplySavesCropAndOpensEditor() throws Exception {
        ImageCrop crop = startCrop(photo(folder.getRoot()).getPath());
        // Once loading ends the gallery must hold exactly 13 children, and the apply control must
        // be visible.
        assertEquals(13, crop.cropGallery.getChildCount());
        assertEquals(View.VISIBLE, crop.applyLayout.getVisibility());

        // This clicks the view with id 1. The square check on the saved file below shows that this
        // choice gives an equal width and height.
        crop.findViewById(1).performClick();
        crop.applyLayout.performClick();
        Intent editor = shadowOf(crop).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), editor.getComponent().getClassName());
        // The editor receives the crop as a file path in its "path" extra, and decoding that file
        // must give a square image.
        Bitmap saved = BitmapFactory.decodeFile(editor.getStringExtra("path"));
        assertEquals(saved.getWidth(), saved.getHeight());
        assertTrue(crop.isFinishing());
    }

    @Test
    public void unreadableFileEndsWithUnsupportedMedia() throws Exception {
        // notes.txt is never written, so the load has no file to decode.
        ImageCrop crop = startCrop(new File(folder.getRoot(), "notes.txt").getPath());
        assertEquals("Unsupported media file.", ShadowToast.getTextOfLatestToast());
        assertTrue(crop.isFinishing());
    }

    @Test
    public void resetReloadsOriginalAndCancelCloses() throws Exception {
        ImageCrop crop = startCrop(photo(folder.getRoot()).getPath());
        // currentBitmap is static, so the test can read it before and after the dialog without
        // going through the activity.
        Bitmap before = ImageCrop.currentBitmap;
        crop.showResetDialog("reset?");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Yes must close the dialog, put in a new bitmap and recycle the old one.
        dialog.findViewById(R.id.pic_dialog_yes).performClick();
        assertFalse(dialog.isShowing());
        assertNotNull(ImageCrop.currentBitmap);
        assertNotSame(before, ImageCrop.currentBitmap);
        assertTrue(before.isRecycled());
        assertEquals("Your original image is back !!!", ShadowToast.getTextOfLatestToast());

        Bitmap reloaded = ImageCrop.currentBitmap;
        crop.showResetDialog("reset?");
        dialog = ShadowDialog.getLatestDialog();
        // No closes the dialog and leaves the very same bitmap in place.
        dialog.findViewById(R.id.pic_dialog_no).performClick();
        assertFalse(dialog.isShowing());
        assertSame(reloaded, ImageCrop.currentBitmap);
    }
}
