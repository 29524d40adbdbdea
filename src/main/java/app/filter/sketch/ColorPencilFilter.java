/*
 * Builds the colour-pencil chain with the blur group registered through b, the strength, blend and
 * tone stages through a, and the texture stage through c. Only STRENGTH has an effect after
 * construction, so strengthFilter is the one stage kept in a field.
 */
package app.filter.sketch;

import android.content.Context;

import com.pridavia.sketchphotomaker.pencilsketch.artisis.R;

/**
 * Chain: blur group, strength stage, tone curve, two-input blend, then drawing texture, then output.
 */
public class ColorPencilFilter extends project.android.imageprocessing.a.e {
    project.android.imageprocessing.a.b.g strengthFilter;
    /**
     * Starts at 1.0, the value strengthFilter is built with, so the field and the stage agree
     * before any call to a().
     */
    float strength = 1.0f;

    public ColorPencilFilter(Context context) {

        project.android.imageprocessing.a.d.g blurFilterGroup = new project.android.imageprocessing.a.d.g(1, 5.0f);
        // Uses drawingtool1 at scale 2 with STROKE_MODE and true; DrawingToolSoftFilter uses the
        // same drawable at 1 with false.
        DrawingTextureFilter textureFilter = new DrawingTextureFilter(context, R.drawable.drawingtool1, 2, FilterPreset.STROKE_MODE, true);
        project.android.imageprocessing.a.c.e toneCurveFilter = new project.android.imageprocessing.a.c.e(0.30f, 1.0f, 45.0f);
        project.android.imageprocessing.a.c.b_2 blendFilter = new project.android.imageprocessing.a.c.b_2(2);
        strengthFilter = new project.android.imageprocessing.a.b.g(strength);
        blurFilterGroup.a(strengthFilter);
        strengthFilter.a(toneCurveFilter);
        toneCurveFilter.a((project.android.imageprocessing.d.b_2) blendFilter);
        blendFilter.a(textureFilter);
        textureFilter.a((project.android.imageprocessing.d.b_2) this);
        b(blurFilterGroup);
        a(strengthFilter);
        a(blendFilter);
        a(toneCurveFilter);
        c(textureFilter);

    }


    /**
     * The key must be non-null because equals is called on it. INTENSITY, SCALE and any other key
     * leave every stage unchanged.
     */
    @Override
    public void a(String what, float value) {
        // Strength is divided by ten, so a value of 8 becomes 0.8; a DETAIL change has no effect.
        if (what.equals(FilterPreset.STRENGTH)) {
            strength = value / 10f;
            // Pushed to the stage at once so strength and strengthFilter stay in step.
            strengthFilter.a(strength);
        } else if (what.equals(FilterPreset.DETAIL)) {
        }

    }
}
