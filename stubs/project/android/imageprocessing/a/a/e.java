package project.android.imageprocessing.a.a;

/**
 * Stand-in for the image-processing renderer library: a two-input blend stage.
 */
public class e extends project.android.imageprocessing.a.f {
    public e() {
        super(2);
    }
}
