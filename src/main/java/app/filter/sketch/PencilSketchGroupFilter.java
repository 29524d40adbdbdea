/*
 * Builds one of two groups, chosen by advanced. levelsFilter is linked to edgeFilter; edgeFilter
 * and startEffectFilter are linked to blendFilter; blendFilter and saturationFilter are linked to
 * outputFilter, which is linked to this group. After construction, a(String,float) changes the
 * saturation, the edge kernel size or the level value, and ignores CONTRAST_KEY and other keys.
 */
package app.filter.sketch;

import android.content.Context;

/**
 * The two variants differ only in the level value, the edge parameters, the first filter and the
 * class of blendFilter. The rest of the wiring is shared.
 */
public class PencilSketchGroupFilter extends project.android.imageprocessing.a.e
{
    project.android.imageprocessing.a.b.g saturationFilter;
    project.android.imageprocessing.a.c.e edgeFilter;
    project.android.imageprocessing.a.b.f levelsFilter;

    /**
     * The defaults match slider values: a SATURATION value of 13 gives 1.3, and a LEVELS value of
     * 2 gives the kernel size 5 used when edgeFilter is built.
     */
    float saturation=1.3f;
    float levelValue;
    int kernelSize  = 5;

    public PencilSketchGroupFilter(Context context,boolean advanced)
    {
        project.android.imageprocessing.a.a_2 startEffectFilter;
        project.android.imageprocessing.a.f blendFilter;
        project.android.imageprocessing.a.a.a_2 outputFilter;
        if(advanced)
        {
            // A BRIGHTNESS value of 6 reproduces 0.60 through a(String,float).
            levelValue = 0.60f;
            levelsFilter = new project.android.imageprocessing.a.b.f(new float[]{levelValue,levelValue,levelValue},1.0f);

            startEffectFilter = new ContrastSketchFilter();
            edgeFilter = new project.android.imageprocessing.a.c.e(0.17f,0.7f,kernelSize);

            blendFilter = new project.android.imageprocessing.a.a.c_2();

            levelsFilter.a(edgeFilter);
            edgeFilter.a((project.android.imageprocessing.d.b_2) blendFilter);
            startEffectFilter.a(blendFilter);
            // edgeFilter is registered at index 0 and startEffectFilter at 1. outputFilter repeats
            // the pattern, with blendFilter at 0 and saturationFilter at 1.
            blendFilter.a(edgeFilter,0);
            blendFilter.a(startEffectFilter, 1);

            saturationFilter = new project.android.imageprocessing.a.b.g(saturation);
            outputFilter = new project.android.imageprocessing.a.a.a_2();
        }
        else
        {
            // A BRIGHTNESS value of 3.5 reproduces 0.35 through a(String,float).
            levelValue = 0.35f;
            levelsFilter = new project.android.imageprocessing.a.b.f(new float[]{levelValue,levelValue,levelValue},1.0f);

            startEffectFilter = new project.android.imageprocessing.a.b.a_2();
            edgeFilter = new project.android.imageprocessing.a.c.e(0.27f,0.9f,kernelSize);

            blendFilter = new project.android.imageprocessing.a.a.f();

            levelsFilter.a(edgeFilter);
            edgeFilter.a((project.android.imageprocessing.d.b_2) blendFilter);
            startEffectFilter.a(blendFilter);
            blendFilter.a(edgeFilter,0);
            blendFilter.a(startEffectFilter, 1);

            saturationFilter = new project.android.imageprocessing.a.b.g(saturation);
            outputFilter = new project.android.imageprocessing.a.a.a_2();
        }




        // Both branches assign saturationFilter, blendFilter and outputFilter, so this shared
        // wiring never sees null.
        blendFilter.a((project.android.imageprocessing.d.b_2) outputFilter);
        saturationFilter.a(outputFilter);

        outputFilter.a((project.android.imageprocessing.d.b_2) this);
        outputFilter.a(blendFilter, 0);
        outputFilter.a(saturationFilter, 1);

        b(startEffectFilter);
        b(levelsFilter);
        b(saturationFilter);
        a(edgeFilter);
        a(blendFilter);
        c(outputFilter);
    }

    @Override
    public void a(String key, float value)
    {
        if(key.equals(FilterHolder.SATURATION_KEY))
        {
            saturation = value/10f;
            saturationFilter.a(saturation);
        }
        else if(key.equals(FilterHolder.LEVELS_KEY))
        {
            // slider value shifted into a kernel size for the edge filter
            kernelSize = (int)(value+3);
            edgeFilter.a((float)kernelSize);
        }
        else if (key.equals(FilterHolder.BRIGHTNESS_KEY))
        {
            // The same value goes to all three arguments, as the constructor's array does; a value
            // of 6 gives 0.6.
            levelValue = value/10.0f;
            levelsFilter.a(levelValue,levelValue,levelValue);
        }
    }
}
