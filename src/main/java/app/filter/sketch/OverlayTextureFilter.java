/*
 * The blur group is attached to a TextureOverlayFilter over drawingtool1. That stage and
 * colorOverlayFilter meet at toneFilter in slots 0 and 1, and toneFilter is attached to this
 * group. Only SCALE is handled after construction.
 */
package app.filter.sketch;

import android.content.Context;

import com.pridavia.sketchphotomaker.pencilsketch.artisis.R;

public class OverlayTextureFilter
        extends project.android.imageprocessing.a.e {
    /**
     * Declared above blurFilter because blurFilter's initialiser reads this value; swapping the
     * two would be an illegal forward reference.
     */
    float scaleValue = 8f;

    project.android.imageprocessing.a.d.g blurFilter = new project.android.imageprocessing.a.d.g(1, scaleValue);

    public OverlayTextureFilter(Context context) {

        project.android.imageprocessing.a.b.a_2 colorOverlayFilter = new project.android.imageprocessing.a.b.a_2();
        TextureOverlayFilter textureOverlayFilter = new TextureOverlayFilter(context, R.drawable.drawingtool1);
        project.android.imageprocessing.a.a.c_2 toneFilter = new project.android.imageprocessing.a.a.c_2();

        blurFilter.a(textureOverlayFilter);
        colorOverlayFilter.a((project.android.imageprocessing.d.b_2) toneFilter);
        textureOverlayFilter.a((project.android.imageprocessing.d.b_2) toneFilter);

        toneFilter.a(textureOverlayFilter, 0);
        toneFilter.a(colorOverlayFilter, 1);
        toneFilter.a((project.android.imageprocessing.d.b_2) this);

        b(blurFilter);
        b(colorOverlayFilter);
        a(textureOverlayFilter);
        c(toneFilter);

    }


    @Override
    public void a(String what, float value) {
        // The value is used as given, not divided by ten: SCALE 3 sets scaleValue and the blur
        // group to 3. Other keys, and a null key, are not accepted.
        if (what.equals(FilterPreset.SCALE)) {
            scaleValue = value;
            blurFilter.a(scaleValue);
        }
    }
}
