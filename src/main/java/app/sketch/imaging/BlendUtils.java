package app.sketch.imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

/**
 * Bitmap helpers for the sketch pipelines: copies, blends, levels and plain layers.
 */
public final class BlendUtils {

    /**
     * A new mutable copy of the bitmap scaled by the factor.
     */
    public static Bitmap scale(Bitmap src, double factor) {
        // Sizes round to the nearest pixel: factor 0.5 on a 101-pixel side gives 51. A factor that
        // rounds a side to 0 makes createBitmap throw.
        Bitmap out = Bitmap.createBitmap((int) Math.round(src.getWidth() * factor),
                (int) Math.round(src.getHeight() * factor), Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(src, null, new Rect(0, 0, out.getWidth(), out.getHeight()),
                new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }

    /**
     * Draws src stretched over dst with the mode; only dst changes.
     */
    public static void blend(Bitmap src, Bitmap dst, PorterDuff.Mode mode) {
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setXfermode(new PorterDuffXfermode(mode));
        new Canvas(dst).drawBitmap(src, null, new Rect(0, 0, dst.getWidth(), dst.getHeight()), paint);
    }

    /**
     * Blends the drawable's bitmap, stretched over dst, into dst with the mode.
     */
    public static void blendDrawable(Context context, Bitmap dst, int drawableId, PorterDuff.Mode mode) {
        Bitmap texture = BitmapFactory.decodeResource(context.getResources(), drawableId);
        blend(texture, dst, mode);
        // The decoded texture is needed only for the blend and is freed straight after.
        texture.recycle();
    }

    /**
     * Levels in place: inputs at or below level (0-255) go black, the rest is stretched to white.
     */
    public static void adjustLevel(Bitmap bitmap, float level) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        // With level 55, k is 255/200 = 1.275. Input 155 maps to round(100 * 1.275) = 128, and 255
        // stays 255. Alpha is kept.
        float k = 255f / (255f - level);
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            px[i] = Color.argb(Color.alpha(c), lift(Color.red(c), level, k),
                    lift(Color.green(c), level, k), lift(Color.blue(c), level, k));
        }
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
    }

    private static int lift(int v, float level, float k) {
        // Clamped, because inputs below the level give negative values.
        return Math.max(0, Math.min(255, Math.round((v - level) * k)));
    }

    /**
     * A new opaque layer of the bitmap's size: black at percent opacity over white, so a screen
     * blend onto it keeps the pencil from reaching pure black.
     */
    public static Bitmap createLayer(Bitmap bitmap, int percent) {
        Bitmap layer = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        // Integer maths rounds down: percent 30 gives 255 * 70 / 100 = 178.
        int v = 255 * (100 - percent) / 100;
        // An opaque grey, which looks the same as translucent black over white.
        layer.eraseColor(Color.rgb(v, v, v));
        return layer;
    }
}
