package app.sketch.filterlist.model;

/**
 * Per-filter edit state; the filter id starts at 0 and both flags start false.
 */
public class EditState {

    private int filterId;
    private boolean selected = false;
    private boolean favourite = false;

    public int getFilterId() {
        return filterId;
    }

    public void setFilterId(int filterId) {
        this.filterId = filterId;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public boolean isSelected() {
        return selected;
    }
}
