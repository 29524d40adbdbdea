/*
 * Preset over a DrawingTextureFilter using the blackstroes drawable at scale 3 in STROKE_MODE with
 * false, left at its construction values.
 */
package app.filter.sketch;

import android.content.Context;

import com.pridavia.sketchphotomaker.pencilsketch.artisis.R;

public class StrokeFilter extends FilterPreset {
    public StrokeFilter(Context context) {
        filter = createFilter(context);
    }

    public project.android.imageprocessing.a.a_2 createFilter(Context context) {
        filter = new DrawingTextureFilter(context, R.drawable.blackstroes, 3, FilterPreset.STROKE_MODE, false);
        return filter;
    }
}
