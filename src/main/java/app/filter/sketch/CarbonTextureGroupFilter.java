/*
 * Builds a group from a BrightnessContrastFilter, a blur object, a two-input blend, a LookupFilter
 * and an ImageTextureFilter. The constructor links them through a calls and places them in the
 * group through b, a and c. Every parameter change goes only to the BrightnessContrastFilter.
 */
package app.filter.sketch;

import android.content.Context;

/**
 * multiplyBlend takes gausBlurFilter at index 0 and lutFilter at index 1.
 */
public class CarbonTextureGroupFilter extends project.android.imageprocessing.a.e
{
    BrightnessContrastFilter brightnessFilter;
    public CarbonTextureGroupFilter(Context context,int drawableId,int numRows)
    {
        ImageTextureFilter textureFilter = new ImageTextureFilter(context, drawableId,numRows);
        LookupFilter lutFilter = new LookupFilter();

        brightnessFilter = new BrightnessContrastFilter();
        project.android.imageprocessing.a.d.d gausBlurFilter = new project.android.imageprocessing.a.d.d(1,2f);
        project.android.imageprocessing.a.a.b_2 multiplyBlend = new project.android.imageprocessing.a.a.b_2();

        brightnessFilter.a(gausBlurFilter);
        gausBlurFilter.a(multiplyBlend);
        lutFilter.a((project.android.imageprocessing.d.b_2) multiplyBlend);
        multiplyBlend.a((project.android.imageprocessing.d.b_2) textureFilter);

        multiplyBlend.a(gausBlurFilter, 0);
        multiplyBlend.a(lutFilter, 1);
        textureFilter.a((project.android.imageprocessing.d.b_2) this);
        b(brightnessFilter);
        b(lutFilter);
        a(gausBlurFilter);
        a(multiplyBlend);
        c(textureFilter);
    }

    @Override
    public void a(String key, float value)
    {
        // The key is forwarded unchanged, so LEVELS_KEY and other keys BrightnessContrastFilter
        // does not test have no effect.
        brightnessFilter.a(key,value);
    }
}
