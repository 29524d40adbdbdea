package project.android.imageprocessing.d;

/**
 * Stand-in for the image-processing renderer library: anything that receives frames.
 */
public interface b_2 {
    void a(int texture, project.android.imageprocessing.c.a_2 source, boolean newData);
}
