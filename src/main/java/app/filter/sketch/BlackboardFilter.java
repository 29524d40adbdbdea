/*
 * Builds a blackboard chain. The source stage and a tone curve built with 0.2 are attached to one
 * blend stage, at slots 0 and 1. The blend is attached to a HalftoneFilter that uses the given
 * texture id and scale, and the HalftoneFilter is attached to this group. b is called for the two
 * entry stages, a for the blend and c for the halftone.
 */
package app.filter.sketch;

import android.content.Context;

public class BlackboardFilter extends project.android.imageprocessing.a.e {
    SourceFilter sourceFilter = new SourceFilter();

    public BlackboardFilter(Context context, int textureid, int scale) {
        project.android.imageprocessing.a.c.f toneCurveFilter = new project.android.imageprocessing.a.c.f(0.2f);
        project.android.imageprocessing.a.a.b_2 blendFilter = new project.android.imageprocessing.a.a.b_2();
        sourceFilter.a(blendFilter);
        toneCurveFilter.a((project.android.imageprocessing.d.b_2) blendFilter);
        blendFilter.a(sourceFilter, 0);
        blendFilter.a(toneCurveFilter, 1);
        HalftoneFilter dottedFilter = new HalftoneFilter(context, textureid, scale);
        blendFilter.a((project.android.imageprocessing.d.b_2) dottedFilter);
        dottedFilter.a((project.android.imageprocessing.d.b_2) this);
        b(sourceFilter);
        b(toneCurveFilter);
        a(blendFilter);
        c(dottedFilter);
    }

    /**
     * Every setting goes to sourceFilter alone, so the tone curve and the halftone keep the values
     * they were built with; a null key is passed through unchanged.
     */
    @Override
    public void a(String what, float value) {
        sourceFilter.a(what, value);
    }
}
