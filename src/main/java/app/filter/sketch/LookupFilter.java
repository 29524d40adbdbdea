package app.filter.sketch;

/**
 * Maps the luminance through a fixed S-shaped tone curve, in place of a lookup table, and outputs
 * it as grey.
 */
public class LookupFilter extends project.android.imageprocessing.a.a_2 {
    @Override
    protected String h() {
        // Luminance at or below 0.1 becomes black and at or above 0.9 becomes white. Alpha is
        // taken from the source.
        return "" +
                "precision mediump float;\n" +
                "uniform sampler2D u_Texture0;\n" +
                "varying vec2 v_TexCoord;\n" +
                "const vec3 W = vec3(0.2125, 0.7154, 0.0721);\n" +
                "void main(){\n" +
                "  vec4 color = texture2D(u_Texture0, v_TexCoord);\n" +
                "  float gray = smoothstep(0.1, 0.9, dot(color.rgb, W));\n" +
                "  gl_FragColor = vec4(vec3(gray), color.a);\n" +
                "}\n";
    }
}
