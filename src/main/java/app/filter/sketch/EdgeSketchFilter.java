/*
 * Runs a grayscale stage and a stage built with 1.4 side by side into one blend, at slots 0 and 1,
 * and the blend ends at this group. No method is overridden here, so settings go to whatever the
 * base class does.
 */
package app.filter.sketch;

public class EdgeSketchFilter
        extends project.android.imageprocessing.a.e {

    public EdgeSketchFilter(boolean secondPass) {
        project.android.imageprocessing.a.c.d grayScaleFilter = new project.android.imageprocessing.a.c.d();
        project.android.imageprocessing.a.b.g sobelDetectFilter = new project.android.imageprocessing.a.b.g(1.4f);

        project.android.imageprocessing.a.f blendFilter;

        // secondPass picks the blend type: a.a.b_2 when true and a.a.d when false.
        // ContrastSketchFilter passes true.
        if (secondPass) {
            blendFilter = new project.android.imageprocessing.a.a.b_2();
        } else {
            blendFilter = new project.android.imageprocessing.a.a.d();
        }

        grayScaleFilter.a((project.android.imageprocessing.d.b_2) blendFilter);
        sobelDetectFilter.a(blendFilter);
        blendFilter.a((project.android.imageprocessing.d.b_2) this);

        blendFilter.a(grayScaleFilter, 0);
        blendFilter.a(sobelDetectFilter, 1);
        b(grayScaleFilter);
        b(sobelDetectFilter);
        c(blendFilter);

    }
}
