package app.filter.sketch;

import android.content.Context;

/**
 * Like ImageTextureFilter, but the tiled texture is multiplied with the source's colour.
 */
public class BasicFilter extends ImageTextureFilter {
    public BasicFilter(Context context, int textureID, int numRows) {
        super(context, textureID, numRows);
    }

    @Override
    String blend() {
        // Multiplies channel by channel, so the tile darkens the source but keeps its hue.
        return "gl_FragColor = vec4(tile * source, 1.0);\n";
    }
}
