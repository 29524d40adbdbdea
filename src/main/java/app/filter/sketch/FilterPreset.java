package app.filter.sketch;

/**
 * Base of the presets: holds the filter like FilterHolder, plus the preset keys and the modes of
 * DrawingTextureFilter.
 */
public abstract class FilterPreset extends FilterHolder {

    /**
     * Filters compare incoming keys against these fields with equals, so the strings must stay
     * distinct.
     */
    public static String STRENGTH = "STRENGTH";
    public static String INTENSITY = "INTENSITY";
    public static String DETAIL = "DETAIL";
    public static String SCALE = "SCALE";

    /**
     * Only LINE_MODE switches DrawingTextureFilter to hard lines. Any other value gives strokes.
     */
    public static int STROKE_MODE = 1;
    public static int LINE_MODE = 2;
}
