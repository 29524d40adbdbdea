/*
 * Builds a ComplexSketchFilter and sets STRENGTH to 6 and INTENSITY to 5; that filter divides both
 * by ten, giving 0.6 and 0.5.
 */
package app.filter.sketch;

import android.content.Context;

public class BoldSketchFilter
        extends FilterPreset {

    public BoldSketchFilter(Context context) {
        filter = createFilter(context);

    }


    public project.android.imageprocessing.a.a_2 createFilter(Context context) {
        filter = new ComplexSketchFilter();
        filter.a(FilterPreset.STRENGTH, 6.0f);
        filter.a(FilterPreset.INTENSITY, 5.0f);
        return filter;
    }

}
