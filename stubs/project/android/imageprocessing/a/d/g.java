package project.android.imageprocessing.a.d;

/**
 * Stand-in for the image-processing renderer library: a blur stage; it keeps the value it is given
 * and passes frames on unchanged.
 */
public class g extends project.android.imageprocessing.a.a_2 {
    public float value;

    public g(int passes, float value) {
        this.value = value;
    }

    public void a(float value) {
        this.value = value;
    }
}
