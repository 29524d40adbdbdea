package app.filter.sketch;

import android.content.Context;
import android.opengl.GLES20;

/**
 * Pencil drawing: a stroke or line texture, tiled scale times, shades the source where it is dark.
 * STROKE_MODE fades the strokes in with the darkness; LINE_MODE draws hard lines whose density
 * grows with it. With colour set the source's colour is kept, otherwise its grey.
 */
public class DrawingTextureFilter extends ImageTextureFilter {
    /**
     * Set only in the constructor and written into the shader as a constant.
     */
    private int mode;
    private boolean colour;
    /**
     * Zero adds nothing to the base colour.
     */
    float strength = 0;
    /**
     * At 1.0, dark is exactly one minus the grey.
     */
    float intensity = 1;

    private int scaleLocation;
    private int strengthLocation;
    private int intensityLocation;

    public DrawingTextureFilter(Context context, int textureID, int scale, int mode, boolean colour) {
        super(context, textureID, scale);
        this.mode = mode;
        this.colour = colour;
    }

    /**
     * Unknown keys are ignored. A null key throws, because it is compared with equals.
     */
    @Override
    public void a(String what, float value) {
        if (what.equals(FilterPreset.SCALE)) {
            // Used as is: 7 tiles the texture seven times.
            scaling = value;
        } else if (what.equals(FilterPreset.STRENGTH)) {
            // Divided by ten and added to the source, so 0 leaves it and 10 turns it white.
            strength = value / 10f;
        } else if (what.equals(FilterPreset.INTENSITY)) {
            // Divided by ten: 8 gives 0.8, below the default 1.0.
            intensity = value / 10f;
        }
    }

    @Override
    protected String h() {
        // W sums to 1.0, so grey and dark stay in 0 to 1. In LINE_MODE a pixel stays white only
        // where the tile's grey is at least dark. A grey of 0.3 at intensity 1 gives dark 0.7, so
        // only tile texels at 0.7 or above stay white. STROKE_MODE fades from white at dark 0 to
        // the full tile at dark 1. Any mode other than LINE_MODE gives strokes.
        return "" +
                "precision mediump float;\n" +
                "uniform sampler2D u_Texture0;\n" +
                "uniform sampler2D u_Texture1;\n" +
                "uniform float u_Scale;\n" +
                "uniform float u_Strength;\n" +
                "uniform float u_Intensity;\n" +
                "varying vec2 v_TexCoord;\n" +
                "const bool lines = " + (mode == FilterPreset.LINE_MODE) + ";\n" +
                "const bool colour = " + colour + ";\n" +
                "const vec3 W = vec3(0.2125, 0.7154, 0.0721);\n" +
                "void main()\n" +
                "{\n" +
                "vec3 source = texture2D(u_Texture0, v_TexCoord).rgb;\n" +
                "float tile = dot(texture2D(u_Texture1, fract(v_TexCoord * u_Scale)).rgb, W);\n" +
                "float gray = dot(source, W);\n" +
                "float dark = clamp((1.0 - gray) * u_Intensity, 0.0, 1.0);\n" +
                "float shade = lines ? step(dark, tile) : mix(1.0, tile, dark);\n" +
                "vec3 base = colour ? source : vec3(gray);\n" +
                "gl_FragColor = vec4(clamp(base + u_Strength, 0.0, 1.0) * shade, 1.0);\n" +
                "}\n";
    }

    @Override
    protected void m() {
        super.m();
        // These names must match the uniforms declared in h().
        scaleLocation = GLES20.glGetUniformLocation(d, "u_Scale");
        strengthLocation = GLES20.glGetUniformLocation(d, "u_Strength");
        intensityLocation = GLES20.glGetUniformLocation(d, "u_Intensity");
    }

    @Override
    protected void p() {
        // Sends the current scaling, strength and intensity to the locations found in m().
        super.p();
        GLES20.glUniform1f(scaleLocation, scaling);
        GLES20.glUniform1f(strengthLocation, strength);
        GLES20.glUniform1f(intensityLocation, intensity);
    }
}
