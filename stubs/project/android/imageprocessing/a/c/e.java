package project.android.imageprocessing.a.c;

/**
 * Stand-in for the image-processing renderer library: a curve stage; it keeps the value it is given
 * and passes frames on unchanged.
 */
public class e extends project.android.imageprocessing.a.a_2 {
    public float value;

    public e(float first, float second, float value) {
        this.value = value;
    }

    public void a(float value) {
        this.value = value;
    }
}
