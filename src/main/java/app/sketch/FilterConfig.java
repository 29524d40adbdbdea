package app.sketch;

import android.graphics.Bitmap;

import java.util.HashMap;

public final class FilterConfig {
    public static final HashMap<Integer, String> lineMapFilters = new LineMapFilters();
    public static final HashMap<Integer, String> lineMapEffects = new LineMapEffects();
    /**
     * Not read by this class.
     */
    public static int[] sizes = {640, 480, 320};
    private static int currentIndex = 0;

    public static int pickTexture(Bitmap bitmap, int texture640, int texture480) {
        // The short side decides: above 480 pixels gives texture480, otherwise texture640. Every
        // caller shown passes the same id for both.
        return Math.min(bitmap.getWidth(), bitmap.getHeight()) > 480 ? texture480 : texture640;
    }
}
