/*
 * Mixes a grey-tinted line stage with a ContrastSketchFilter, then with a strength stage.
 * colorFilter is attached to lineFilter, and lineFilter and contrastFilter meet at multBlend in
 * slots 0 and 1. multBlend and sketchFilter then meet at darkenMode in slots 0 and 1, and
 * darkenMode is attached to this group. STRENGTH, DETAIL and INTENSITY each drive one stage
 * through a().
 */
package app.filter.sketch;

public class ComplexSketchFilter
        extends project.android.imageprocessing.a.e {

    /**
     * These defaults only match the stages until a(String, float) is called; after that they hold
     * the last values set.
     */
    float sketchStrength = 1.2f;
    float overlayStrength = 0.4f;
    /**
     * Passed as the third argument of lineFilter, as a float.
     */
    int lineCount = 6;

    /**
     * Built at field init with 0.4 on each channel, the same value as overlayStrength. Field
     * initialisers run before the constructor body, so lineCount and sketchStrength are already
     * set when lineFilter and sketchFilter are made.
     */
    project.android.imageprocessing.a.b.f colorFilter = new project.android.imageprocessing.a.b.f(new float[]{0.4f, 0.4f, 0.4f},
            1.0f);
    project.android.imageprocessing.a.c.e lineFilter;
    project.android.imageprocessing.a.b.g sketchFilter;

    public ComplexSketchFilter() {

        ContrastSketchFilter contrastFilter = new ContrastSketchFilter();
        lineFilter
                = new project.android.imageprocessing.a.c.e(0.27f, 1.0f, lineCount);

        project.android.imageprocessing.a.a.f multBlend = new project.android.imageprocessing.a.a.f();
        colorFilter.a(lineFilter);
        lineFilter.a((project.android.imageprocessing.d.b_2) multBlend);
        contrastFilter.a((project.android.imageprocessing.d.b_2) multBlend);

        multBlend.a(lineFilter, 0);
        multBlend.a(contrastFilter, 1);

        sketchFilter = new project.android.imageprocessing.a.b.g(sketchStrength);

        project.android.imageprocessing.a.a.a_2 darkenMode = new project.android.imageprocessing.a.a.a_2();
        multBlend.a((project.android.imageprocessing.d.b_2) darkenMode);
        sketchFilter.a(darkenMode);
        darkenMode.a((project.android.imageprocessing.d.b_2) this);

        darkenMode.a(multBlend, 0);
        darkenMode.a(sketchFilter, 1);

        b(contrastFilter);
        b(colorFilter);
        b(sketchFilter);
        a(lineFilter);
        a(multBlend);
        c(darkenMode);

    }


    @Override
    public void a(String what, float value) {
        // The key must be non-null. A STRENGTH of 6 gives 0.6 on sketchFilter.
        if (what.equals(FilterPreset.STRENGTH)) {
            sketchStrength = value / 10f;
            sketchFilter.a(sketchStrength);
        } else if (what.equals(FilterPreset.DETAIL)) {
            // Adds 3, then truncates toward zero: 2.7 gives 5.7 and then 5, and -4.5 gives -1.5
            // and then -1. The result goes to lineFilter as a float.
            lineCount = (int) (value + 3);
            lineFilter.a((float) lineCount);
        } else if (what.equals(FilterPreset.INTENSITY)) {
            overlayStrength = value / 10f;
            // One value is used for all three channels: 5 gives 0.5, 0.5, 0.5.
            colorFilter.a(overlayStrength, overlayStrength, overlayStrength);
        }
    }
}
