package project.android.imageprocessing.c;

import android.graphics.Bitmap;

/**
 * Stand-in for the image-processing renderer library: the input that sends a bitmap into a graph.
 * Add the graph with a(d.b_2), then a() uploads the bitmap and sends it as one frame.
 */
public class b_2 extends a_2 {
    private final Bitmap bitmap;
    private int texture;

    public b_2(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void a() {
        if (texture == 0) {
            texture = project.android.imageprocessing.b.a_2.a(bitmap);
        }
        passOn(texture, true);
    }
}
