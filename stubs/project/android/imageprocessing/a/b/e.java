package project.android.imageprocessing.a.b;

/**
 * Stand-in for the image-processing renderer library: a chalk dot stage; it passes frames on unchanged.
 */
public class e extends project.android.imageprocessing.a.a_2 {
    public e(float value) {
    }
}
