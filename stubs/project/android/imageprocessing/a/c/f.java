package project.android.imageprocessing.a.c;

/**
 * Stand-in for the image-processing renderer library: a tone curve stage; it passes frames on unchanged.
 */
public class f extends project.android.imageprocessing.a.a_2 {
    public f(float value) {
    }
}
