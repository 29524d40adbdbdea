package app.sketch.panel;

import android.view.View;

import app.sketch.FilterAdapter;

import com.pridavia.sketchphotomaker.pencilsketch.artisis.photo.activity.ImageActivity;

class  FilterSelectionListener implements FilterAdapter.OnItemSelectedListener {
    final FilterPanel panel;

    FilterSelectionListener(FilterPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onFilterSelected(int i) {
        // Each new selection starts at full strength, 255.
        panel.sketchSeekBar.setProgress(255);
        int i2 = 0;
        // Items 7, 8 and 9 check the colour box and set the save request; every other item clears
        // both.
        if (i == 7 || i == 8 || i == 9) {
            i2 = 1;
        }
        if (i2 != 0) {
            panel.colorCheck.setChecked(true);
            ((ImageActivity) panel.host).setSaveRequested(true);
        } else {
            panel.colorCheck.setChecked(false);
            ((ImageActivity) panel.host).setSaveRequested(false);
        }
        panel.host.onPositionChanged(i);
        panel.embossLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onEffectSelected(int i, int i2) {
        int progress = panel.filterItems.get(i2).getProgress();
        panel.embossLayout.setVisibility(View.INVISIBLE);
        panel.selectedPosition = i2;
        panel.host.onStop(i);
        panel.activeFilter = i;
        // Positions up to the favourites count are the None row and favourites, so the matching
        // full-list entry, which starts after the separator at favourites count plus 2, becomes
        // the selection.
        if (i2 <= panel.favouriteItems.size()) {
            // With two favourites the full list starts at index 4: None at 0, favourites at 1 and
            // 2, separator at 3.
            for (int i3 = (panel.favouriteItems.size() + 2); i3 < panel.filterItems.size(); i3++) {
                if (panel.filterItems.get(i3).getProgress() == progress) {
                    panel.filterItems.get(i3).setAutoApply(true);
                    panel.adapter.setSelected(i3);
                    panel.selectedPosition = i3;
                } else if (panel.filterItems.get(i3).isAutoApply()) {
                    panel.filterItems.get(i3).setAutoApply(false);
                } else {
                    continue;
                }
                panel.adapter.notifyItemChanged(i3);
            }
        }
        for (int i4 = 1; i4 < panel.favouriteItems.size() + 1; i4++) {
            if (panel.filterItems.get(i4).getProgress() == progress) {
                panel.filterItems.get(i4).setAutoApply(true);
            } else if (panel.filterItems.get(i4).isAutoApply()) {
                panel.filterItems.get(i4).setAutoApply(false);
            } else {
                continue;
            }
            panel.adapter.notifyItemChanged(i4);
        }
    }
}
