package project.android.imageprocessing.a.c;

/**
 * Stand-in for the image-processing renderer library: a low-contrast stage; it passes frames on unchanged.
 */
public class a_2 extends project.android.imageprocessing.a.a_2 {
    public a_2(float value) {
    }
}
