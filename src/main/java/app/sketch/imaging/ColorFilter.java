package app.sketch.imaging;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Turns a line bitmap into grey lines, ready to be multiplied onto the paper.
 */
public class ColorFilter {

    /**
     * A new grey copy of the bitmap.
     */
    public Bitmap apply(Bitmap src) {
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        // Drawn at 0,0 into a bitmap of the same size. Saturation 0 keeps luminance and alpha.
        new Canvas(out).drawBitmap(src, 0, 0, paint);
        return out;
    }
}
