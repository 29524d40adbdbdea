/*
 * Checks the sketch filters in two ways under Robolectric. One test runs every preset's filter,
 * the levels group and each TypedGroupFilter type with both flag values over a 40x30 photo twice,
 * with a destroy call between the runs, and expects two frames at the photo's size. The other sets
 * keys on single groups and reads back the resulting stage values, directly or through kept for
 * private BrightnessContrastFilter fields. This shows that each key lands on the intended stage
 * with the intended scaling.
 */
package app.filter.sketch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;

import com.pridavia.sketchphotomaker.pencilsketch.artisis.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import project.android.imageprocessing.a.a_2;

@RunWith(RobolectricTestRunner.class)
public class SketchFiltersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyPresetAndGroupSendsThePhotoToTheEndpoint() {
        // Preset holders contribute the filter their getFilter builds, while LevelsGroupFilter is
        // added itself. The list is copied into an ArrayList because the typed groups are appended
        // next.
        List<a_2> filters = new ArrayList<>(Arrays.asList(
                new BlackboardDefaultFilter(context).getFilter(), new BoldSketchFilter(context).getFilter(),
                new CarbonTextureHolder(context).getFilter(), new ChalkFilter(context).getFilter(),
                new ColorPencilDefaultFilter(context).getFilter(), new DarkLinesFilter(context).getFilter(),
                new DollerTextureFilter(context).getFilter(), new DrawingToolFilter(context).getFilter(),
                new DrawingToolSoftFilter(context).getFilter(), new OverlaySketchFilter(context).getFilter(),
                new PencilSketchDefaultFilter().getFilter(), new PencilSketchFilter(context).getFilter(),
                new PrismaDefaultFilter(context).getFilter(), new SimpleFilterHolder(context).getFilter(),
                new SketchBlendFilter(context).getFilter(), new SketchShadeFilter(context).getFilter(),
                new SoftSketchFilter().getFilter(), new StrokeFilter(context).getFilter(),
                new LevelsGroupFilter(context)));
        // Covers every type value from TYPE_SIMPLE through TYPE_FULL inclusive, each with the last
        // constructor flag true and false.
        for (int type = FilterHolder.TYPE_SIMPLE; type <= FilterHolder.TYPE_FULL; type++) {
            filters.add(new TypedGroupFilter(context, R.drawable.carbontexture, 3, type, true));
            filters.add(new TypedGroupFilter(context, R.drawable.carbontexture, 3, type, false));
        }
        // One bitmap serves every filter, and its 40x30 size is what the second frame must keep.
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        for (a_2 filter : filters) {
            // A fresh list and input are made per filter, so frames from one filter never count
            // toward the next.
            List<Bitmap> frames = new ArrayList<>();
            project.android.imageprocessing.c.b_2 input = new project.android.imageprocessing.c.b_2(photo);
            input.a(filter);
            // The callback appends each delivered bitmap to frames, which the assertions below
            // read.
            filter.a(new project.android.imageprocessing.d.a_2(frames::add));
            input.a();
            // Destroying deletes the textures; the next frame uploads them again.
            filter.b();
            input.a();
            // Exactly two frames are expected, one per run. The class name as the message tells
            // which of the many filters failed.
            assertEquals(filter.getClass().getSimpleName(), 2, frames.size());
            assertEquals(40, frames.get(1).getWidth());
            assertEquals(30, frames.get(1).getHeight());
        }
    }

    @Test
    public void groupsMapTheirKeysOntoTheirStages() throws Exception {
        // BoldSketchFilter sets STRENGTH 6 and INTENSITY 5 on its ComplexSketchFilter.
        ComplexSketchFilter complex = (ComplexSketchFilter) new BoldSketchFilter(context).getFilter();
        // DETAIL 3.7 reaches the sketch stage as 0.6. The colour stage shows grey 0.5 on every
        // channel and the line stage 6, matching the preset's INTENSITY 5 and STRENGTH 6.
        complex.a(FilterPreset.DETAIL, 3.7f);
        assertEquals(0.6f, complex.sketchFilter.value, 1e-6f);
        assertArrayEquals(new float[]{0.5f, 0.5f, 0.5f}, complex.colorFilter.color, 1e-6f);
        assertEquals(6f, complex.lineFilter.value, 0f);

        LevelsGroupFilter levels = new LevelsGroupFilter(context);
        // Worked mapping: contrast 10 becomes 2, brightness 0 becomes -0.3 and levels 3 becomes
        // 0.003. Saturation 8 becomes 0.8 on the separate saturation stage, while the adjustment
        // stage's own saturation stays 1. The unknown "OTHER" key must leave all of these as set.
        levels.a(FilterHolder.CONTRAST_KEY, 10f);
        levels.a(FilterHolder.BRIGHTNESS_KEY, 0f);
        levels.a(FilterHolder.LEVELS_KEY, 3f);
        levels.a(FilterHolder.SATURATION_KEY, 8f);
        levels.a("OTHER", 1f);
        assertEquals(2f, kept(levels.brightnessFilter, "contrast"), 1e-6f);
        assertEquals(1f, kept(levels.brightnessFilter, "saturation"), 0f);
        assertEquals(-0.3f, kept(levels.brightnessFilter, "brightness"), 1e-6f);
        assertEquals(0.003f, levels.levelsFilter.value, 1e-6f);
        assertEquals(0.8f, levels.saturationFilter.value, 1e-6f);

        PencilSketchGroupFilter pencil = new PencilSketchGroupFilter(context, true);
        // Here the keys cross stage names. Saturation 13 gives 1.3, LEVELS 2.9 sets the edge stage
        // to 5, and BRIGHTNESS 6 becomes a 0.6 grey on the stage called levelsFilter.
        pencil.a(FilterHolder.SATURATION_KEY, 13f);
        pencil.a(FilterHolder.LEVELS_KEY, 2.9f);
        pencil.a(FilterHolder.BRIGHTNESS_KEY, 6f);
        assertEquals(1.3f, pencil.saturationFilter.value, 1e-6f);
        assertEquals(5f, pencil.edgeFilter.value, 0f);
        assertArrayEquals(new float[]{0.6f, 0.6f, 0.6f}, pencil.levelsFilter.color, 1e-6f);

        TypedGroupFilter typed = new TypedGroupFilter(context, R.drawable.carbontexture, 3, FilterHolder.TYPE_SIMPLE, false);
        // Saturation 5 goes to the separate stage as 0.5 and leaves the adjustment stage at 1.
        // Brightness 10 becomes 0.3 on the adjustment stage.
        typed.a(FilterHolder.SATURATION_KEY, 5f);
        typed.a(FilterHolder.BRIGHTNESS_KEY, 10f);
        assertEquals(0.5f, typed.saturationFilter.value, 1e-6f);
        assertEquals(1f, kept(typed.adjustmentFilter, "saturation"), 0f);
        assertEquals(0.3f, kept(typed.adjustmentFilter, "brightness"), 1e-6f);

        OverlayTextureFilter overlay = new OverlayTextureFilter(context);
        // STRENGTH is set after SCALE, so the blur staying at 3 shows that STRENGTH does not touch
        // it.
        overlay.a(FilterPreset.SCALE, 3f);
        overlay.a(FilterPreset.STRENGTH, 9f);
        assertEquals(3f, overlay.blurFilter.value, 0f);

        ColorPencilFilter colorPencil = new ColorPencilFilter(context);
        // STRENGTH 8 arrives scaled to 0.8.
        colorPencil.a(FilterPreset.STRENGTH, 8f);
        assertEquals(0.8f, colorPencil.strengthFilter.value, 1e-6f);

        ContrastSketchFilter contrast = new ContrastSketchFilter();
        // The later STRENGTH 9 must not overwrite the contrast value 0.7 taken from INTENSITY 7.
        contrast.a(FilterPreset.INTENSITY, 7f);
        contrast.a(FilterPreset.STRENGTH, 9f);
        assertEquals(0.7f, contrast.contrastFilter.value, 1e-6f);

        // DrawingToolFilter sets STRENGTH 0, SCALE 7 and INTENSITY 8.
        DrawingTextureFilter drawing = (DrawingTextureFilter) new DrawingToolFilter(context).getFilter();
        // SCALE is kept as given while INTENSITY is scaled to 0.8. STRENGTH 5, set afterwards,
        // becomes 0.5.
        assertEquals(7f, drawing.scaling, 0f);
        assertEquals(0.8f, drawing.intensity, 1e-6f);
        drawing.a(FilterPreset.STRENGTH, 5f);
        assertEquals(0.5f, drawing.strength, 1e-6f);
    }

    /**
     * Reads a private float field by reflection. getDeclaredField only finds fields declared on
     * BrightnessContrastFilter itself, so a field moved to a superclass makes it throw
     * NoSuchFieldException.
     */
    private static float kept(BrightnessContrastFilter filter, String name) throws Exception {
        Field field = BrightnessContrastFilter.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.getFloat(filter);
    }
}
