/*
 * Handles taps on effect rows of FilterAdapter. Until the sketch is ready it only shows a toast.
 * After that it moves the single selection to this effect, refreshes the old and new rows and
 * reports the effect index to the adapter's listener.
 */
package app.sketch;

import android.view.View;
import android.widget.Toast;

import app.filters.cache.FilterRepository;

import com.pridavia.sketchphotomaker.pencilsketch.artisis.photo.activity.ImageActivity;

class EffectClickListener implements View.OnClickListener {
    final FilterAdapter adapter;
    final int effectIndex;
    final int index;

    EffectClickListener(FilterAdapter adapter, int index, int effectIndex) {
        this.adapter = adapter;
        this.index = index;
        this.effectIndex = effectIndex;

    }

    @Override
    public void onClick(View view) {
        if (ImageActivity.sketchReady) {
            // Taps on the row that is already selectedPosition are ignored.
            if (adapter.listener != null && index != adapter.selectedPosition) {
                if (!FilterRepository.Companion.getFilters().get(effectIndex).isSelected()) {
                    // Clears the flag of the previously selected row: positions 1 to N are effects
                    // at index position - 1, and other positions are items. With 5 effects,
                    // position 7 clears items.get(2) and position 0 clears items.get(0).
                    if (adapter.selectedPosition > 0 && adapter.selectedPosition <= FilterRepository.Companion.getFilters().size())
                        FilterRepository.Companion.getFilters().get(adapter.selectedPosition - 1).setSelected(false);
                    else
                        adapter.items.get(adapter.selectedPosition == 0 ? 0 : adapter.selectedPosition - FilterRepository.Companion.getFilters().size()).setSelected(false);

                    FilterRepository.Companion.getFilters().get(effectIndex).setSelected(true);

                    // The old position is refreshed before selectedPosition is overwritten, so
                    // both rows rebind.
                    adapter.notifyItemChanged(adapter.selectedPosition);
                    adapter.notifyItemChanged(index);
                    adapter.selectedPosition = index;

                    adapter.listener.onEffectSelected(effectIndex);
                }
            }
        } else {
            Toast.makeText(adapter.context, "Please Wait", Toast.LENGTH_SHORT).show();
        }
    }
}
