/*
 * Supplies the parameter keys and type codes shared by the sketch filters, and holds the filter a
 * subclass assigns. getFilter returns that filter and returns null until a subclass sets it.
 */
package app.filter.sketch;

public abstract class FilterHolder{

    public static String BRIGHTNESS_KEY = "BRIGHTNESS";
    public static String CONTRAST_KEY ="CONTRAST";
    public static String SATURATION_KEY="SATURATION";
    public static String LEVELS_KEY="LEVELS";

    public static int TYPE_SIMPLE = 1;
    public static int TYPE_ADVANCED = 2;
    public static int TYPE_FULL = 3;

    protected project.android.imageprocessing.a.a_2 filter;

    public project.android.imageprocessing.a.a_2 getFilter() {
        return filter;
    }
}
