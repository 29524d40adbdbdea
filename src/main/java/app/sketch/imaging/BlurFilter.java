package app.sketch.imaging;

import android.graphics.Bitmap;

import java.util.Arrays;

/**
 * Box blur of a given radius in pixels, run as two separable passes with running sums so the
 * cost does not grow with the radius. Edges repeat the border pixel.
 */
public class BlurFilter {
    private int radius = 1;

    public void setRadius(int radius) {
        this.radius = radius;
    }

    /**
     * A new blurred bitmap; the source is left as it is.
     */
    public Bitmap apply(Bitmap src) {
        int w = src.getWidth(), h = src.getHeight();
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        blur(px, w, h, radius);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    /**
     * Blurs the w x h ARGB pixels in place.
     */
    static void blur(int[] px, int w, int h, int r) {
        int[] tmp = new int[px.length];
        pass(px, tmp, w, h, r);
        // The first pass writes transposed, so swapping w and h blurs the columns and transposes
        // back to w by h.
        pass(tmp, px, h, w, r);
    }

    /**
     * Averages each row of in (w x h) over 2r+1 pixels and writes it transposed into out (h x w).
     */
    private static void pass(int[] in, int[] out, int w, int h, int r) {
        // Each channel is a truncated integer mean over n pixels: radius 1 averages 3. Sums stay
        // within 255 * n.
        int n = 2 * r + 1;
        int[] sum = new int[4];
        for (int y = 0; y < h; y++) {
            int row = y * w;
            Arrays.fill(sum, 0);
            for (int i = -r; i <= r; i++) {
                // Fills the window for x = 0 with positions -r to r. Positions left of the row
                // count as pixel 0.
                add(sum, in[row + Math.min(w - 1, Math.max(0, i))], 1);
            }
            for (int x = 0; x < w; x++) {
                out[x * h + y] = (sum[0] / n) << 24 | (sum[1] / n) << 16 | (sum[2] / n) << 8 | sum[3] / n;
                // Slides the window one pixel right: adds the pixel entering at x+r+1 and drops
                // the one leaving at x-r, both clamped to the row.
                add(sum, in[row + Math.min(w - 1, x + r + 1)], 1);
                add(sum, in[row + Math.max(0, x - r)], -1);
            }
        }
    }

    private static void add(int[] sum, int c, int sign) {
        // The unsigned shift keeps alpha in 0 to 255. A signed shift would go negative at alpha
        // 128 or more.
        sum[0] += sign * (c >>> 24);
        sum[1] += sign * ((c >> 16) & 255);
        sum[2] += sign * ((c >> 8) & 255);
        sum[3] += sign * (c & 255);
    }
}
