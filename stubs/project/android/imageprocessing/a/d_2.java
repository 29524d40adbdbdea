package project.android.imageprocessing.a;

/**
 * Stand-in for the image-processing renderer library: a stage whose fragment shader text is handed
 * in; it keeps the text and passes frames on unchanged.
 */
public class d_2 extends a_2 {
    public String shader;

    public void a(String shader) {
        this.shader = shader;
    }

    @Override
    protected String h() {
        return shader;
    }
}
