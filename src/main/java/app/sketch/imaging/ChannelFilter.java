package app.sketch.imaging;

import android.graphics.Bitmap;

/**
 * Pencil lines from the photo: each colour channel is colour-dodged with its own blur, which
 * leaves flat areas white and darkens the dark side of every edge. A higher level blurs wider,
 * so the lines get thicker and stronger.
 */
public class ChannelFilter {
    private int level = 2;

    /**
     * Level 1 to 5.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    public Bitmap apply(Bitmap src) {
        int w = src.getWidth(), h = src.getHeight();
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        int[] blurred = px.clone();
        // The radius is twice the level, so level 3 averages over 13 pixels.
        BlurFilter.blur(blurred, w, h, 2 * level);
        for (int i = 0; i < px.length; i++) {
            // Alpha is copied from the source. Only the three colour channels are dodged.
            int c = px[i], b = blurred[i], out = c & 0xff000000;
            for (int shift = 0; shift < 24; shift += 8) {
                int v = (c >> shift) & 255, base = (b >> shift) & 255;
                // Colour dodge: 100 on a blur of 200 gives 127. A zero blur gives white instead of
                // dividing by zero.
                out |= (base == 0 ? 255 : Math.min(255, v * 255 / base)) << shift;
            }
            px[i] = out;
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }
}
