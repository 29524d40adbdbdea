/*
 * Builds a BlackboardFilter over the blakchawkboard drawable with scale 2, then sets its INTENSITY
 * to 7 before returning it.
 */
package app.filter.sketch;

import android.content.Context;

import com.pridavia.sketchphotomaker.pencilsketch.artisis.R;

public class BlackboardDefaultFilter extends FilterPreset {
    public BlackboardDefaultFilter(Context context) {
        filter = createFilter(context);
    }

    public project.android.imageprocessing.a.a_2 createFilter(Context context) {
        filter = new BlackboardFilter(context, R.drawable.blakchawkboard, 2);
        filter.a(FilterPreset.INTENSITY, 7.0f);
        return filter;
    }
}
