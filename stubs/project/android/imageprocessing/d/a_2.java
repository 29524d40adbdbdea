package project.android.imageprocessing.d;

import android.graphics.Bitmap;

/**
 * Stand-in for the image-processing renderer library: the endpoint that hands each finished frame
 * as a Bitmap to its callback.
 */
public class a_2 implements b_2 {
    private final a_3 callback;

    public a_2(a_3 callback) {
        this.callback = callback;
    }

    @Override
    public void a(int texture, project.android.imageprocessing.c.a_2 source, boolean newData) {
        callback.a(project.android.imageprocessing.b.a_2.b(texture));
    }

    public interface a_3 {
        void a(Bitmap bitmap);
    }
}
