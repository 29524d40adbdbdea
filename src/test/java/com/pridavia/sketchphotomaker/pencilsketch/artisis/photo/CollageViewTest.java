/*
 * Checks that each colour setter of CollageView moves a rendered pixel the way its name says.
 * render makes a fresh view for every case, so no setting carries over, then reads the single
 * pixel of getFilteresBitmap. The tests compare only directions and ranges, never exact values.
 */
package com.pridavia.sketchphotomaker.pencilsketch.artisis.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CollageViewTest {

    /** Renders one pixel of the given colour through a fresh view after the adjustment. */
    private static int render(int color, Consumer<CollageView> adjust) {
        // A new view per call means each adjustment is applied alone, starting from the view's
        // defaults.
        CollageView view = new CollageView(RuntimeEnvironment.getApplication());
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        view.setImageBitmap(bitmap);
        adjust.accept(view);
        return view.getFilteresBitmap().getPixel(0, 0);
    }

    @Test
    public void settersChangeThePixelsAsNamed() {
        int grey = Color.rgb(100, 100, 100);
        // The unadjusted pixel is the baseline for the temperature check.
        int plain = render(grey, v -> { });
        // Only the order is checked, red at brightness 200 above red at 50, so the test holds
        // whatever value the scale treats as neutral.
        assertTrue(Color.red(render(grey, v -> v.setBrightness(200)))
                > Color.red(render(grey, v -> v.setBrightness(50))));

        int dark = Color.rgb(60, 60, 60);
        int light = Color.rgb(190, 190, 190);
        // Contrast 50 must widen the red gap between grey 60 and grey 190 compared with no
        // setting.
        assertTrue(Color.red(render(light, v -> v.setContrast(50))) - Color.red(render(dark, v -> v.setContrast(50)))
                > Color.red(render(light, v -> { })) - Color.red(render(dark, v -> { })));

        // Hue 120 must turn pure red into green, with green above 200 and red below 50.
        int hued = render(Color.RED, v -> v.setHue(120));
        assertTrue(Color.green(hued) > 200 && Color.red(hued) < 50);

        int washed = render(Color.rgb(200, 80, 40), v -> v.setSaturation(0));
        // Saturation 0 must give grey, with all three channels within 2 of each other.
        assertEquals(Color.red(washed), Color.green(washed), 2);
        assertEquals(Color.green(washed), Color.blue(washed), 2);

        int warm = render(grey, v -> v.setTemperature(30));
        assertTrue(Color.red(warm) > Color.red(plain) && Color.blue(warm) < Color.blue(plain));
    }
}
