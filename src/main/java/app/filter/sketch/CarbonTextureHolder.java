/*
 * Holds a CarbonTextureGroupFilter built on the carbon texture drawable with 3 rows.
 */
package app.filter.sketch;

import android.content.Context;

import com.pridavia.sketchphotomaker.pencilsketch.artisis.R;

public class CarbonTextureHolder extends FilterHolder
{
    public CarbonTextureHolder(Context context) {
        filter = createFilter(context);
    }

    public project.android.imageprocessing.a.a_2 createFilter(Context context)
    {
        // Each call replaces the held filter with a new group.
        filter = new CarbonTextureGroupFilter(context,R.drawable.carbontexture,3);

        return filter;
    }
}
