package project.android.imageprocessing.a.b;

/**
 * Stand-in for the image-processing renderer library: a colour overlay stage; it passes frames on unchanged.
 */
public class a_2 extends project.android.imageprocessing.a.a_2 {
    public a_2() {
    }
}
