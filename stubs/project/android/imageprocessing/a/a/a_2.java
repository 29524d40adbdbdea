package project.android.imageprocessing.a.a;

/**
 * Stand-in for the image-processing renderer library: a two-input blend stage.
 */
public class a_2 extends project.android.imageprocessing.a.f {
    public a_2() {
        super(2);
    }
}
