package project.android.imageprocessing.a.d;

/**
 * Stand-in for the image-processing renderer library: a blur stage; it passes frames on unchanged.
 */
public class d extends project.android.imageprocessing.a.a_2 {
    public d(int passes, float radius) {
    }
}
