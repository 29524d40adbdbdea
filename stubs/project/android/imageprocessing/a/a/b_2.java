package project.android.imageprocessing.a.a;

/**
 * Stand-in for the image-processing renderer library: a two-input blend stage.
 */
public class b_2 extends project.android.imageprocessing.a.f {
    public b_2() {
        super(2);
    }
}
