package app.filter.sketch;

import android.content.Context;

/**
 * Two-input shader with the source on input 0 and a texture from the cache on input 1, handled as
 * in HalftoneFilter: the texture is tiled scaling times across the image and multiplied with the
 * source's grey. BasicFilter, ScaledTextureFilter and DrawingTextureFilter change the blend.
 */
public class ImageTextureFilter extends HalftoneFilter {
    public ImageTextureFilter(Context context, int textureID, int scale) {
        super(context, textureID, scale);
    }

    @Override
    protected String h() {
        // scaling is written into the source as a constant, with its value when h() runs. fract
        // wraps the coordinates, so scaling 3 repeats the texture three times along each axis.
        return "" +
                "precision mediump float;\n" +
                "uniform sampler2D u_Texture0;\n" +
                "uniform sampler2D u_Texture1;\n" +
                "varying vec2 v_TexCoord;\n" +
                "const float scaling = " + scaling + ";\n" +
                "const vec3 W = vec3(0.2125, 0.7154, 0.0721);\n" +
                "void main()\n" +
                "{\n" +
                "vec3 source = texture2D(u_Texture0, v_TexCoord).rgb;\n" +
                "vec3 tile = texture2D(u_Texture1, fract(v_TexCoord * scaling)).rgb;\n" +
                "float gray = dot(source, W);\n" +
                blend() +
                "}\n";
    }

    /**
     * The shader line that writes gl_FragColor from source, tile and gray.
     */
    String blend() {
        // Uses the source's grey, not its colour, so only the tile's hue shows.
        return "gl_FragColor = vec4(tile * gray, 1.0);\n";
    }
}
