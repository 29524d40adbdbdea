/*
 * Preset whose filter is a ChalkDotFilter built from the given context, with no setting applied.
 */
package app.filter.sketch;

import android.content.Context;

public class ChalkFilter extends FilterPreset {
	public ChalkFilter(Context context) {
		filter = createFilter(context);
	}
	
	
	public project.android.imageprocessing.a.a_2 createFilter(Context context) {
		filter = new ChalkDotFilter(context);
		return filter;
	}
}
