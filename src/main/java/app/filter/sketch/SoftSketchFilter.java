/*
 * Preset over HatchSketchFilter given a null context, which HatchSketchFilter's constructor never
 * reads.
 */
package app.filter.sketch;

import android.content.Context;

public class SoftSketchFilter extends FilterPreset {

    public SoftSketchFilter() {
        filter = createFilter(null);
    }

    public project.android.imageprocessing.a.a_2 createFilter(Context context) {
        filter = new HatchSketchFilter(context);
        return filter;
    }
}
