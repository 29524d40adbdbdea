package project.android.imageprocessing.a.c;

/**
 * Stand-in for the image-processing renderer library: a greyscale stage; it passes frames on unchanged.
 */
public class d extends project.android.imageprocessing.a.a_2 {
    public d() {
    }
}
