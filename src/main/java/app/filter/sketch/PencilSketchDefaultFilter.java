/*
 * Preset over PencilSketchGroupFilter with false. The constructor takes no context and passes null
 * to createFilter, so that class receives a null Context.
 */
package app.filter.sketch;

import android.content.Context;

public class PencilSketchDefaultFilter extends FilterPreset {
    public PencilSketchDefaultFilter() {
        filter = createFilter(null);

    }

    public project.android.imageprocessing.a.a_2 createFilter(Context context) {
        filter = new PencilSketchGroupFilter(context, false);
        return filter;
    }

}
