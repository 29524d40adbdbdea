/*
 * The source stage goes to a blur stage built with (1, 2.0). That blur and an EdgePassFilter meet
 * at multiplyBlend in slots 0 and 1. multiplyBlend goes to a ScaledTextureFilter built with the
 * given texture id and scale, which ends at this group.
 */
package app.filter.sketch;

import android.content.Context;

public class TexturedSketchFilter
        extends project.android.imageprocessing.a.e {


    SourceFilter sourceFilter;

    public TexturedSketchFilter(Context context, int textureid, int scale) {

        EdgePassFilter edgePassFilter = new EdgePassFilter();
        sourceFilter = new SourceFilter();
        project.android.imageprocessing.a.d.d blurFilter = new project.android.imageprocessing.a.d.d(1, 2.0f);
        project.android.imageprocessing.a.a.b_2 multiplyBlend = new project.android.imageprocessing.a.a.b_2();

        ScaledTextureFilter textureOverlay = new ScaledTextureFilter(context, textureid, scale);
        sourceFilter.a(blurFilter);
        blurFilter.a(multiplyBlend);
        edgePassFilter.a((project.android.imageprocessing.d.b_2) multiplyBlend);
        multiplyBlend.a((project.android.imageprocessing.d.b_2) textureOverlay);

        multiplyBlend.a(blurFilter, 0);
        multiplyBlend.a(edgePassFilter, 1);
        textureOverlay.a((project.android.imageprocessing.d.b_2) this);

        b(sourceFilter);
        b(edgePassFilter);
        a(blurFilter);
        a(multiplyBlend);
        c(textureOverlay);

    }


    /**
     * Settings reach sourceFilter only; the edge, blur, blend and texture stages keep their
     * construction values.
     */
    @Override
    public void a(String what, float value) {
        sourceFilter.a(what, value);
    }
}
