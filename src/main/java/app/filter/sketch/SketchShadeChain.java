/*
 * Passes the source stage into a single stage built with 5, which ends at this group. Every
 * setting from a() is forwarded to sourceFilter only.
 */
package app.filter.sketch;

public class SketchShadeChain
        extends project.android.imageprocessing.a.e {

    SourceFilter sourceFilter = new SourceFilter();

    public SketchShadeChain() {
        project.android.imageprocessing.a.c.c_2 toneCurveFilter = new project.android.imageprocessing.a.c.c_2(5);
        sourceFilter.a(toneCurveFilter);
        toneCurveFilter.a(this);
        b(sourceFilter);
        c(toneCurveFilter);
    }


    @Override
    public void a(String what, float value) {
        sourceFilter.a(what, value);
    }
}
