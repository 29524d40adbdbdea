package app.filter.sketch;

/**
 * Edge pass: white where the luminance is flat, darker where it changes between neighbours one
 * step (1/512) apart, so it can be multiplied over another image.
 */
public class EdgePassFilter extends project.android.imageprocessing.a.a_2 {
    @Override
    protected String h() {
        // Each difference spans two steps of 1/512, whatever the image size. Doubling the gradient
        // length means a length of 0.5 already gives black.
        return "" +
                "precision mediump float;\n" +
                "uniform sampler2D u_Texture0;\n" +
                "varying vec2 v_TexCoord;\n" +
                "const vec3 W = vec3(0.2125, 0.7154, 0.0721);\n" +
                "const float texel = 1.0/512.0;\n" +
                "float gray(vec2 offset){\n" +
                "  return dot(texture2D(u_Texture0, v_TexCoord + offset).rgb, W);\n" +
                "}\n" +
                "void main(){\n" +
                "  float dx = gray(vec2(texel, 0.0)) - gray(vec2(-texel, 0.0));\n" +
                "  float dy = gray(vec2(0.0, texel)) - gray(vec2(0.0, -texel));\n" +
                "  gl_FragColor = vec4(vec3(1.0 - clamp(length(vec2(dx, dy)) * 2.0, 0.0, 1.0)), 1.0);\n" +
                "}\n";
    }
}
