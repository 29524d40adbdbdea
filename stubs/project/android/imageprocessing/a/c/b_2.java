package project.android.imageprocessing.a.c;

/**
 * Stand-in for the image-processing renderer library: a colour blend stage; it passes frames on unchanged.
 */
public class b_2 extends project.android.imageprocessing.a.a_2 {
    public b_2(int value) {
    }
}
