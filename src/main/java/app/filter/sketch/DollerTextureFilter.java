/*
 * Preset whose filter is a TexturedSketchFilter over the dollertexture drawable with scale 1; no
 * setting is applied.
 */
package app.filter.sketch;

import android.content.Context;

import com.pridavia.sketchphotomaker.pencilsketch.artisis.R;

public class DollerTextureFilter extends FilterPreset {
    public DollerTextureFilter(Context context) {
        filter = createFilter(context);
    }


    public project.android.imageprocessing.a.a_2 createFilter(Context context) {
        filter = new TexturedSketchFilter(context, R.drawable.dollertexture, 1);
        return filter;
    }
}
