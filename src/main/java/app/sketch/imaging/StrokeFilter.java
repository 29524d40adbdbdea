package app.sketch.imaging;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Stroke lines from the photo's edges: how far each pixel's brightness is from its blur of radius
 * level, drawn dark on white. A higher level gives wider strokes on both sides of an edge.
 */
public class StrokeFilter {
    private int level = 6;

    /**
     * Level 3 to 15.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    public Bitmap apply(Bitmap src) {
        int w = src.getWidth(), h = src.getHeight();
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            // The integer weights sum to 1000, so white stays 255.
            int c = px[i], grey = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
            px[i] = Color.rgb(grey, grey, grey);
        }
        int[] blurred = px.clone();
        BlurFilter.blur(blurred, w, h, level);
        for (int i = 0; i < px.length; i++) {
            // The difference is tripled: a step of 85 or more from the blur gives black, and a
            // step of 10 gives 225.
            int v = 255 - Math.min(255, 3 * Math.abs((px[i] & 255) - (blurred[i] & 255)));
            px[i] = Color.rgb(v, v, v);
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }
}
