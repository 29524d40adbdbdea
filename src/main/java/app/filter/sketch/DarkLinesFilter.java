/*
 * Preset over a DrawingTextureFilter using darklines at 1 in LINE_MODE with false. SCALE 7 and
 * then STRENGTH 0 are set on it, in that order.
 */
package app.filter.sketch;

import android.content.Context;

import com.pridavia.sketchphotomaker.pencilsketch.artisis.R;

public class DarkLinesFilter extends FilterPreset {
    public DarkLinesFilter(Context context) {
        filter = createFilter(context);
    }


    public project.android.imageprocessing.a.a_2 createFilter(Context context) {
        filter = new DrawingTextureFilter(context, R.drawable.darklines, 1, FilterPreset.LINE_MODE, false);

        filter.a(FilterPreset.SCALE, 7.0f);
        filter.a(FilterPreset.STRENGTH, 0.0f);
        return filter;
    }
}
