package project.android.imageprocessing.b;

import android.graphics.Bitmap;

import java.util.HashMap;

/**
 * Stand-in for the image-processing renderer library: texture upload. No GL; a texture id is a
 * number that maps back to its bitmap.
 */
public class a_2 {
    private static final HashMap<Integer, Bitmap> textures = new HashMap<>();

    /** Uploads a bitmap and returns its texture id, never zero. */
    public static synchronized int a(Bitmap bitmap) {
        int texture = textures.size() + 1;
        textures.put(texture, bitmap);
        return texture;
    }

    /** The bitmap behind a texture id. */
    public static synchronized Bitmap b(int texture) {
        return textures.get(texture);
    }
}
