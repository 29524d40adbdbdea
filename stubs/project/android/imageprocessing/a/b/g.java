package project.android.imageprocessing.a.b;

/**
 * Stand-in for the image-processing renderer library: a strength (edge or saturation) stage; it keeps the value it is given
 * and passes frames on unchanged.
 */
public class g extends project.android.imageprocessing.a.a_2 {
    public float value;

    public g(float value) {
        this.value = value;
    }

    public void a(float value) {
        this.value = value;
    }
}
