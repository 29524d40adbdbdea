/*
 * Preset over a DrawingTextureFilter using drawingtool1 at 1 in STROKE_MODE with false, left at
 * its construction values.
 */
package app.filter.sketch;

import android.content.Context;

import com.pridavia.sketchphotomaker.pencilsketch.artisis.R;

public class DrawingToolSoftFilter extends FilterPreset {
    public DrawingToolSoftFilter(Context context) {
        filter = createFilter(context);
    }


    public project.android.imageprocessing.a.a_2 createFilter(Context context) {
        filter = new DrawingTextureFilter(context, R.drawable.drawingtool1, 1, FilterPreset.STROKE_MODE, false);

        return filter;
    }
}
