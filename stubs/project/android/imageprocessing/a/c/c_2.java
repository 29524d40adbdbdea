package project.android.imageprocessing.a.c;

/**
 * Stand-in for the image-processing renderer library: a tone curve stage; it passes frames on unchanged.
 */
public class c_2 extends project.android.imageprocessing.a.a_2 {
    public c_2(int value) {
    }
}
