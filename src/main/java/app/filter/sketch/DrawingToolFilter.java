/*
 * Preset over a DrawingTextureFilter using drawingtool2 at 1 in LINE_MODE with false. STRENGTH 0,
 * SCALE 7 and INTENSITY 8 are then set, in that order.
 */
package app.filter.sketch;

import android.content.Context;

import com.pridavia.sketchphotomaker.pencilsketch.artisis.R;

public class DrawingToolFilter extends FilterPreset {
    public DrawingToolFilter(Context context) {
        filter = createFilter(context);
    }


    public project.android.imageprocessing.a.a_2 createFilter(Context context) {
        filter = new DrawingTextureFilter(context, R.drawable.drawingtool2, 1, FilterPreset.LINE_MODE, false);

        filter.a(FilterPreset.STRENGTH, 0.0f);
        filter.a(FilterPreset.SCALE, 7.0f);
        filter.a(FilterPreset.INTENSITY, 8.0f);
        return filter;
    }
}
