package project.android.imageprocessing.a.a;

/**
 * Stand-in for the image-processing renderer library: a two-input blend stage.
 */
public class d extends project.android.imageprocessing.a.f {
    public d() {
        super(2);
    }
}
