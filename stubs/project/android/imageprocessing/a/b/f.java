package project.android.imageprocessing.a.b;

/**
 * Stand-in for the image-processing renderer library: a colour stage; it keeps the colour it is
 * given and passes frames on unchanged.
 */
public class f extends project.android.imageprocessing.a.a_2 {
    public float[] color;

    public f(float[] color, float amount) {
        this.color = color;
    }

    public void a(float red, float green, float blue) {
        color = new float[]{red, green, blue};
    }
}
