package project.android.imageprocessing.a.b;

/**
 * Stand-in for the image-processing renderer library: a contrast stage; it keeps the value it is given
 * and passes frames on unchanged.
 */
public class b_2 extends project.android.imageprocessing.a.a_2 {
    public float value;

    public b_2(float value) {
        this.value = value;
    }

    public void a(float value) {
        this.value = value;
    }
}
