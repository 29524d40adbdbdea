/*
 * Preset whose filter is a ContrastSketchFilter; the context goes unused because that class takes
 * no constructor arguments.
 */
package app.filter.sketch;

import android.content.Context;

public class SketchBlendFilter extends FilterPreset {
    public SketchBlendFilter(Context context) {
        filter = createFilter(context);
    }

    public project.android.imageprocessing.a.a_2 createFilter(Context context) {
        filter = new ContrastSketchFilter();
        return filter;
    }
}
