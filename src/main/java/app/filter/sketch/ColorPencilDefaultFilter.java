/*
 * Preset whose filter is a ColorPencilFilter built from the context and left at its construction
 * values.
 */
package app.filter.sketch;

import android.content.Context;

public class ColorPencilDefaultFilter extends FilterPreset {
	public ColorPencilDefaultFilter(Context context) {
		filter = createFilter(context);
	}
	
	
	public project.android.imageprocessing.a.a_2 createFilter(Context context) {
		filter = new ColorPencilFilter(context);
		return filter;
	}
}
