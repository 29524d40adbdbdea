package app.filter.sketch;

import android.content.Context;

/**
 * Like ImageTextureFilter, but the texture, tiled scale times, is overlay-blended on the source's
 * grey, so mid greys take the texture and black and white stay.
 */
public class ScaledTextureFilter extends ImageTextureFilter {
    public ScaledTextureFilter(Context context, int textureID, int scale) {
        super(context, textureID, scale);
    }

    @Override
    String blend() {
        // At gray 0.5 both branches give the tile, at gray 0 black, and at gray 1 white.
        return "gl_FragColor = vec4(gray < 0.5 ? 2.0 * gray * tile : 1.0 - 2.0 * (1.0 - gray) * (1.0 - tile), 1.0);\n";
    }
}
