/*
 * Holds a ComplexSketchFilter; createFilter replaces the held filter each time it is called,
 * including once from the constructor.
 */
package app.filter.sketch;

import android.content.Context;

public class SimpleFilterHolder extends FilterHolder
{
    public SimpleFilterHolder(Context context) {
        filter = createFilter(context);
    }

    public project.android.imageprocessing.a.a_2 createFilter(Context context)
    {
        filter = new ComplexSketchFilter();

        return filter;
    }
}
