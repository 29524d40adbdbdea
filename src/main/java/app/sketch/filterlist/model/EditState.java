package app.sketch.filterlist.model;

/**
 * Per-filter edit state; progress starts at 0 and both flags start false.
 */
public class EditState {

    private int progress;
    private boolean autoApply = false;
    private boolean locked = false;

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setAutoApply(boolean autoApply) {
        this.autoApply = autoApply;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isAutoApply() {
        return autoApply;
    }
}
