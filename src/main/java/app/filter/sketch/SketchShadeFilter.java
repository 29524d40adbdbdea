/*
 * Builds a SketchShadeChain and sets STRENGTH to 8, which that chain hands on to its source stage.
 */
package app.filter.sketch;

import android.content.Context;

public class SketchShadeFilter extends FilterPreset {
    public SketchShadeFilter(Context context) {
        filter = createFilter(context);
    }


    public project.android.imageprocessing.a.a_2 createFilter(Context context) {
        filter = new SketchShadeChain();
        filter.a(FilterPreset.STRENGTH, 8.0f);
        return filter;
    }
}
