package app.filter.sketch;

/**
 * Progress callbacks for a filter slider and position changes.
 */
public interface FilterListener {
    void onProgress(int progress);
    void onStop(int progress);
    void onStart();
    void onPositionChanged(int pos);
}
