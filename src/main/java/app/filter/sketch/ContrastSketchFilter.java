/*
 * Pairs a contrast stage built with 0.2 with an EdgeSketchFilter made with true. Both are attached
 * to one blend, at slots 0 and 1, and the blend is attached to this group. Only INTENSITY changes
 * anything: the value divided by ten goes to the contrast stage, so 5 gives 0.5.
 */
package app.filter.sketch;

public class ContrastSketchFilter extends project.android.imageprocessing.a.e {

    float strength = 0.2f;
    project.android.imageprocessing.a.b.b_2 contrastFilter;

    public ContrastSketchFilter() {

        EdgeSketchFilter edgeDetectionFilterGroup = new EdgeSketchFilter(true);

        contrastFilter = new project.android.imageprocessing.a.b.b_2(strength);
        project.android.imageprocessing.a.a.e blendFilter = new project.android.imageprocessing.a.a.e();
        edgeDetectionFilterGroup.a((project.android.imageprocessing.d.b_2) blendFilter);
        contrastFilter.a(blendFilter);
        blendFilter.a((project.android.imageprocessing.d.b_2) this);

        blendFilter.a(contrastFilter, 0);
        blendFilter.a(edgeDetectionFilterGroup, 1);

        b(contrastFilter);
        b(edgeDetectionFilterGroup);
        c(blendFilter);

    }


    @Override
    public void a(String what, float value) {
        if (what.equals(FilterPreset.INTENSITY)) {
            strength = value / 10f;
            contrastFilter.a(strength);
        }
    }
}
