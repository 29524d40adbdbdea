/*
 * Preset whose filter is an OverlayTextureFilter built from the context and left at its
 * construction values.
 */
package app.filter.sketch;

import android.content.Context;

public class OverlaySketchFilter extends FilterPreset {
    public OverlaySketchFilter(Context context) {
        filter = createFilter(context);
    }


    public project.android.imageprocessing.a.a_2 createFilter(Context context) {
        filter = new OverlayTextureFilter(context);
        return filter;
    }
}
