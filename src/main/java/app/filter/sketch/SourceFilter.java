package app.filter.sketch;

/**
 * Pass-through stage that groups feed first; it ignores the parameters sent to it.
 */
public class SourceFilter extends project.android.imageprocessing.a.a_2 {
    @Override
    protected String h() {
        // Copies the input unchanged, alpha included.
        return "" +
                "precision mediump float;\n" +
                "uniform sampler2D u_Texture0;\n" +
                "varying vec2 v_TexCoord;\n" +
                "void main(){\n" +
                "  gl_FragColor = texture2D(u_Texture0, v_TexCoord);\n" +
                "}\n";
    }
}
