/*
 * Builds a group around one start effect filter chosen by type, always preceded by a
 * BrightnessContrastFilter and a blur object. With gray true the start filter ends the group.
 * Otherwise the start filter and a saturation object are both linked to blendFilter at indices 0
 * and 1, and blendFilter ends the group. a(String,float) sends SATURATION_KEY to the saturation
 * object and every other key to the BrightnessContrastFilter.
 */
package app.filter.sketch;

import android.content.Context;

/**
 * type picks the first effect filter, and gray decides whether a saturation branch joins
 * blendFilter.
 */
public class TypedGroupFilter extends project.android.imageprocessing.a.e
{
    BrightnessContrastFilter adjustmentFilter;
    /**
     * This is assigned only when gray is false.
     */
    project.android.imageprocessing.a.b.g saturationFilter;
    /**
     * a(String,float) divides by 10, so a slider value of 10 reproduces this default of 1.0.
     */
    float saturation = 1.0f;
    float defaultContrast = 1.0f;

    public TypedGroupFilter(Context context, int drawableId, int numRows, int type, boolean gray)
    {
        project.android.imageprocessing.a.f startEffectFilter;
        // Any type other than TYPE_SIMPLE or TYPE_ADVANCED, TYPE_FULL included, falls through to
        // BasicFilter.
        if(type==FilterHolder.TYPE_SIMPLE)
        {
            startEffectFilter = new ImageTextureFilter(context, drawableId,numRows);
        }
        else if(type==FilterHolder.TYPE_ADVANCED)
        {
            startEffectFilter = new HalftoneFilter(context,drawableId,numRows);
        }
        else
        {
            startEffectFilter = new BasicFilter(context, drawableId,numRows);
        }

        if(gray)
        {
            adjustmentFilter = new BrightnessContrastFilter();
            project.android.imageprocessing.a.d.d gausBlurFilter = new project.android.imageprocessing.a.d.d(1,2f);

            adjustmentFilter.a(gausBlurFilter);
            gausBlurFilter.a(startEffectFilter);

            startEffectFilter.a((project.android.imageprocessing.d.b_2) this);

            b(adjustmentFilter);
            a(gausBlurFilter);
            c(startEffectFilter);
        }
        else
        {
            adjustmentFilter = new BrightnessContrastFilter();
            project.android.imageprocessing.a.d.d gausBlurFilter = new project.android.imageprocessing.a.d.d(1,2f);
            project.android.imageprocessing.a.a.a_2 blendFilter = new project.android.imageprocessing.a.a.a_2();
            saturationFilter = new project.android.imageprocessing.a.b.g(saturation);

            startEffectFilter.a((project.android.imageprocessing.d.b_2) blendFilter);
            saturationFilter.a(blendFilter);
            blendFilter.a(startEffectFilter,0);
            blendFilter.a(saturationFilter,1);

            adjustmentFilter.a(gausBlurFilter);
            gausBlurFilter.a(startEffectFilter);
            blendFilter.a((project.android.imageprocessing.d.b_2) this);
            b(adjustmentFilter);
            b(saturationFilter);
            a(gausBlurFilter);
            a(startEffectFilter);
            c(blendFilter);
        }
        
        
    }




    @Override
    public void a(String key, float value)
    {
        if(key.equals(FilterHolder.SATURATION_KEY))
        {
            saturation = value/10f;
            saturationFilter.a(saturation);
        }
        else
        {
            // Keys that BrightnessContrastFilter does not test, such as LEVELS_KEY, are ignored
            // there.
            adjustmentFilter.a(key,value);
        }
    }

}
