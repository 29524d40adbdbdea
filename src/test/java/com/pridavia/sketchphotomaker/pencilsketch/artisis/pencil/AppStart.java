package com.pridavia.sketchphotomaker.pencilsketch.artisis.pencil;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app on the photo given as -Dphoto, as a device would, and writes what the screen shows
 * to target/start.png. Not part of the plain test run (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /**
     * Reuses ImageCropTest's setup, so the device reports OpenGL ES 2.0 here too.
     */
    @Before
    public void reportGlEs2() {
        new ImageCropTest().reportGlEs2();
    }

    @Test
    public void start() throws Exception {
        Activity launcher = Robolectric.setupActivity(LauncherActivity.class);
        // This is the launcher's layout root. Its first child is the view that opens the picker,
        // so reordering that layout breaks this line.
        ViewGroup root = (ViewGroup) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(0).performClick();
        // The picker's answer below reads -Dphoto. Without it, System.getProperty gives null and
        // new File(null) throws a NullPointerException.
        Intent pick = shadowOf(launcher).getNextStartedActivityForResult().intent;
        // The system picker answers with the photo.
        shadowOf(launcher).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(System.getProperty("photo")))));
        Intent next = shadowOf(launcher).getNextStartedActivity();
        // The screen's class is read from the intent the launcher started. Building with that
        // intent gives the screen its extras.
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // 300 frames at 16 ms move the clock about 4.8 s, so the screen's animations end before
        // the capture.
        Bitmap frame = ImageCropTest.frames(screen, 300);
        FileOutputStream out = new FileOutputStream("target/start.png");
        frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }
}
