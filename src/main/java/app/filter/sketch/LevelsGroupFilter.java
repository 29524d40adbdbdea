/*
 * Builds a group of a BrightnessContrastFilter, levelsFilter, gPointFilter and saturationFilter,
 * linked in that order through a calls and placed with b, a and c. a(String,float) routes each key
 * to exactly one member.
 */
package app.filter.sketch;

import android.content.Context;
import android.graphics.Point;

public class LevelsGroupFilter extends project.android.imageprocessing.a.e
{
    project.android.imageprocessing.a.d.h levelsFilter;
    BrightnessContrastFilter brightnessFilter;
    project.android.imageprocessing.a.b.g saturationFilter;

    /**
     * a(String,float) scales levels by 1/1000 and saturation by 1/10, so these defaults match
     * slider values of 3 and 8.
     */
    float levels = 3.0f/1000, saturation = 0.8f;

    public LevelsGroupFilter(Context context)
    {
        levelsFilter = new project.android.imageprocessing.a.d.h(levels);
        // The same array is passed for all four arguments, so editing a point changes every one of
        // them.
        Point[] points = new Point[3];
        points[0] = new Point(122,0);
        points[1] = new Point(123,255);
        points[2] = new Point(255,255);
        
        project.android.imageprocessing.a.b.i gPointFilter = new project.android.imageprocessing.a.b.i(points,points,points,points);
        brightnessFilter = new BrightnessContrastFilter();
        saturationFilter = new project.android.imageprocessing.a.b.g(saturation);


        brightnessFilter.a(levelsFilter);
        levelsFilter.a(gPointFilter);
        gPointFilter.a((project.android.imageprocessing.d.b_2) saturationFilter);
        saturationFilter.a(this);

        b(brightnessFilter);
        a(levelsFilter);
        a(gPointFilter);
        c(saturationFilter);
    }


    @Override
    public void a(String key, float value)
    {
        // This is an else-if chain, so each call takes one branch and unknown keys do nothing.
        if(key.equals(FilterHolder.LEVELS_KEY))
        {
            levels = value/1000f;
            levelsFilter.a(levels);
        }
        else if (key.equals(FilterHolder.CONTRAST_KEY))
        {
            brightnessFilter.a(FilterHolder.CONTRAST_KEY,value);
        }
        else if (key.equals(FilterHolder.BRIGHTNESS_KEY))
        {
            brightnessFilter.a(FilterHolder.BRIGHTNESS_KEY,value);
        }
        else if(key.equals(FilterHolder.SATURATION_KEY))
        {
            saturation = value/10f;
            saturationFilter.a(saturation);
        }
    }
}
