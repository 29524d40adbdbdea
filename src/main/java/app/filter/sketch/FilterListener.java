package app.filter.sketch;

/**
 * The filter panel's callbacks: the slider's progress, a picked filter, the colour box and a
 * picked effect's position.
 */
public interface FilterListener {
    void onProgress(int progress);
    void onFilterSelected(int filterId);
    void onColorToggled();
    void onPositionChanged(int pos);
}
