/*
 * Adjusts saturation, brightness and contrast of one texture in a fragment shader, in that order.
 * a(String,float) turns slider values into three float fields. m looks up the matching uniform
 * locations by name after super.m(), and p uploads the fields after super.p(), so a new value
 * reaches the shader only when p next runs. The defaults of brightness 0, saturation 1 and
 * contrast 1 leave colors unchanged.
 */
package app.filter.sketch;

import android.opengl.GLES20;

public class BrightnessContrastFilter extends project.android.imageprocessing.a.a_2
{
    private float brightness = 0;
    private float saturation = 1;
    private float contrast = 1;

    /**
     * These hold 0 until m() has run and stored the real locations.
     */
    private int brightnessLocation;
    private int saturationLocation;
    private int contrastLocation;

    @Override
    public void a(String param, float value)
    {
        // Each key is tested in its own if, so one call changes at most one field. Unknown keys
        // such as LEVELS_KEY are ignored, and a null param throws because equals is called on it.
        // Brightness maps 5 to 0, 0 to -0.3 and 10 to 0.3.
        if(param.equals(FilterHolder.BRIGHTNESS_KEY))
        {
            brightness = (value*0.06f) - 0.3f;
        }

        if(param.equals(FilterHolder.SATURATION_KEY))
        {
            // A value of 10 gives 1.0, which makes the shader skip the grey mix; 0 gives full
            // grey.
            saturation = value*0.1f;
        }

        if(param.equals(FilterHolder.CONTRAST_KEY))
        {
            // 0 gives 0.5 and 10 gives 2.0; a value of about 3.33 is needed for the neutral 1.0.
            contrast = (value*0.15f)+0.5f;
        }
    }

    @Override
    public void b()
    {
        super.b();

    }
    @Override
    protected String h()
    {
        // A u_Saturation above 1 makes mix push colors away from grey. Contrast scales around 0.5,
        // so a channel of 0.7 with contrast 2 becomes 0.9.
        return "" +
                "precision mediump float;\n" +
                "uniform sampler2D u_Texture0;\n" +
                "uniform float u_Saturation;\n" +
                "uniform float u_Contrast;\n" +
                "uniform float u_Brightness;\n" +
                "const vec3 luminanceWeighting = vec3(0.2125, 0.7154, 0.0721);\n" +
                "varying vec2 v_TexCoord;\n" +
                "void main(){\n" +
                "  vec4 lutColor = texture2D(u_Texture0,v_TexCoord);\n" +

                "  if (u_Saturation != 1.0)\n" +
                "  {\n" +
                "   float luminance = dot(lutColor.rgb, luminanceWeighting);\n" +
                "   vec3 greyScaleColor = vec3(luminance);\n" +
                "   lutColor = vec4(mix(greyScaleColor, lutColor.rgb, u_Saturation), lutColor.a);\n" +
                "  }\n" +
                "  vec4 br = vec4(u_Brightness, u_Brightness, u_Brightness, 1);\n"+
                "  lutColor = lutColor + br;\n"+
                "  gl_FragColor = vec4(((lutColor.rgb - vec3(0.5)) * u_Contrast + vec3(0.5)), lutColor.a);\n" +
                "}\n";
    }
    @Override
    protected void m()
    {
        super.m();
        // These names must match the uniform declarations in h(); an unmatched name yields -1, and
        // glUniform1f ignores that location.
        saturationLocation = GLES20.glGetUniformLocation(d,"u_Saturation");
        contrastLocation = GLES20.glGetUniformLocation(d,"u_Contrast");
        brightnessLocation = GLES20.glGetUniformLocation(d,"u_Brightness");
    }
    @Override
    protected void p()
    {
        super.p();
        GLES20.glUniform1f(saturationLocation,saturation);
        GLES20.glUniform1f(contrastLocation,contrast);
        GLES20.glUniform1f(brightnessLocation,brightness);
    }
}
