/*
 * Handles the adapter's two selection callbacks for the filter panel. An effect tap resets the
 * seek bar, sets the colour box and save request, and shows the emboss controls. A filter tap
 * hides those controls, notifies the host and keeps the favourite row and main row of the same
 * filter id highlighted together.
 */
package app.sketch.panel;

import android.view.View;

import app.sketch.FilterAdapter;

import com.pridavia.sketchphotomaker.pencilsketch.artisis.photo.activity.ImageActivity;

class FilterSelectionListener implements FilterAdapter.OnItemSelectedListener {
    final FilterPanel panel;

    FilterSelectionListener(FilterPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onEffectSelected(int index) {
        // setProgress called from code reports fromUser as false, so SeekBarListener does not
        // forward this reset to the host.
        panel.sketchSeekBar.setProgress(255);
        // Effects 7, 8 and 9 check the colour box and set the save request; every other effect
        // clears both.
        if (index == 7 || index == 8 || index == 9) {
            panel.colorCheck.setChecked(true);
            ((ImageActivity) panel.host).setSaveRequested(true);
        } else {
            panel.colorCheck.setChecked(false);
            ((ImageActivity) panel.host).setSaveRequested(false);
        }
        panel.host.onPositionChanged(index);
        panel.embossLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFilterSelected(int filter, int index) {
        int filterId = panel.filterItems.get(index).getFilterId();
        panel.embossLayout.setVisibility(View.INVISIBLE);
        panel.selectedPosition = index;
        panel.host.onFilterSelected(filter);
        panel.activeFilter = filter;
        // Rows 0 to favouriteItems.size() are None and the favourites. For these, the matching
        // main row, searched from favouriteItems.size() + 2 past the separator, is marked and
        // becomes selectedPosition; with favourites 3 and 7, tapping row 2 selects row 10.
        if (index <= panel.favouriteItems.size()) {
            for (int i = (panel.favouriteItems.size() + 2); i < panel.filterItems.size(); i++) {
                if (panel.filterItems.get(i).getFilterId() == filterId) {
                    panel.filterItems.get(i).setSelected(true);
                    panel.adapter.setSelected(i);
                    panel.selectedPosition = i;
                } else if (panel.filterItems.get(i).isSelected()) {
                    panel.filterItems.get(i).setSelected(false);
                } else {
                    continue;
                }
                panel.adapter.notifyItemChanged(i);
            }
        }
        // Favourite rows are refreshed on every tap, and only rows whose state changes are
        // notified.
        for (int i = 1; i < panel.favouriteItems.size() + 1; i++) {
            if (panel.filterItems.get(i).getFilterId() == filterId) {
                panel.filterItems.get(i).setSelected(true);
            } else if (panel.filterItems.get(i).isSelected()) {
                panel.filterItems.get(i).setSelected(false);
            } else {
                continue;
            }
            panel.adapter.notifyItemChanged(i);
        }
    }
}
