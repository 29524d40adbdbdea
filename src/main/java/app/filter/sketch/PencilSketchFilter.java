package app.filter.sketch;

import android.content.Context;

/**
 * Preset for PencilSketchGroupFilter created with the flag set to true.
 */
public class PencilSketchFilter extends FilterPreset {
    public PencilSketchFilter(Context context) {
        filter = createFilter(context);

    }

    public project.android.imageprocessing.a.a_2 createFilter(Context context) {
        filter = new PencilSketchGroupFilter(context, true);
        return filter;
    }

}
