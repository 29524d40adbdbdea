/*
 * Sends the source stage through a curve stage built with (0.35, 0.5, 4.0), then a stage built
 * with 2.0 that ends at this group. The context is never read, so SoftSketchFilter can pass null.
 */
package app.filter.sketch;

import android.content.Context;

public class HatchSketchFilter
        extends project.android.imageprocessing.a.e {

    SourceFilter sourceFilter = new SourceFilter();

    public HatchSketchFilter(Context context) {

        project.android.imageprocessing.a.c.e curveFilter = new project.android.imageprocessing.a.c.e(0.35f, 0.5f, 4.0f);
        project.android.imageprocessing.a.c.a_2 lowContrastFilter = new project.android.imageprocessing.a.c.a_2(2.0f);
        sourceFilter.a(curveFilter);
        curveFilter.a((project.android.imageprocessing.d.b_2) lowContrastFilter);
        lowContrastFilter.a(this);

        b(sourceFilter);
        a(curveFilter);
        c(lowContrastFilter);

    }

    /**
     * Every setting reaches sourceFilter alone; the curve and the 2.0 stage keep their
     * construction values.
     */
    @Override
    public void a(String what, float value) {
        sourceFilter.a(what, value);
    }
}
