/*
 * Preset whose filter is a PrismaFilter built from the given context and left at its construction
 * values.
 */
package app.filter.sketch;

import android.content.Context;

public class PrismaDefaultFilter extends FilterPreset {
    public PrismaDefaultFilter(Context context) {
        filter = createFilter(context);

    }

    public project.android.imageprocessing.a.a_2 createFilter(Context context) {
        filter = new PrismaFilter(context);
        return filter;
    }
}
