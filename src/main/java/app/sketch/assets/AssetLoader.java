package app.sketch.assets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads line textures from the app's assets.
 */
public final class AssetLoader {

    /**
     * The asset decoded and scaled to size x size, or null when there is no such asset.
     */
    public static Bitmap loadBitmap(Context context, String asset, int size) {
        // The stream is closed by try-with-resources. A missing asset and an undecodable one both
        // give null.
        try (InputStream in = context.getAssets().open(asset)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // Stretched to a square whatever the aspect ratio, with filtering.
            return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, size, size, true);
        } catch (IOException e) {
            return null;
        }
    }
}
