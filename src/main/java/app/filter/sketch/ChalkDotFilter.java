/*
 * Chains the source stage into a blur stage built with (1, 2.0), then into a stage built with 0.4,
 * which ends at this group. b, a and c are called on them in that order.
 */
package app.filter.sketch;

import android.content.Context;

public class ChalkDotFilter
        extends project.android.imageprocessing.a.e {

    SourceFilter sourceFilter = new SourceFilter();

    public ChalkDotFilter(Context context) {

        project.android.imageprocessing.a.d.d blurFilter = new project.android.imageprocessing.a.d.d(1, 2.0f);
        project.android.imageprocessing.a.b.e chalkDotFilter = new project.android.imageprocessing.a.b.e(0.4f);
        sourceFilter.a(blurFilter);
        blurFilter.a(chalkDotFilter);
        chalkDotFilter.a(this);

        b(sourceFilter);
        a(blurFilter);
        c(chalkDotFilter);

    }


    /**
     * Settings reach sourceFilter only; the blur and the 0.4 stage keep their construction values.
     */
    @Override
    public void a(String what, float value) {
        sourceFilter.a(what, value);
    }
}
