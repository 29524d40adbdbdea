/*
 * Handles taps on the item rows of FilterAdapter, where listIndex indexes items and dataIndex is
 * the adapter position. Once the sketch is ready, it clears the previously selected row's flag,
 * selects this item, refreshes both rows and reports the item's filter id and list index to the
 * listener. Before that it only shows a toast.
 */
package app.sketch;

import android.view.View;
import android.widget.Toast;

import app.filters.cache.FilterRepository;

import com.pridavia.sketchphotomaker.pencilsketch.artisis.photo.activity.ImageActivity;

class FilterClickListener implements View.OnClickListener {
    final FilterAdapter adapter;
    final int listIndex;
    final int dataIndex;

    FilterClickListener(FilterAdapter filterAdapter, int listIndex, int dataIndex) {
        this.adapter = filterAdapter;
        this.listIndex = listIndex;
        this.dataIndex = dataIndex;
    }

    @Override
    public void onClick(View view) {
        if (ImageActivity.sketchReady) {
            // Rows with filter id -1, the current selection and items already selected are ignored.
            if (adapter.listener != null && adapter.items.get(listIndex).getFilterId() != -1 && dataIndex != adapter.selectedPosition
                    && !adapter.items.get(listIndex).isSelected()) {

                // With 5 effects, selectedPosition 3 clears effect 2, 0 clears items.get(0) and 8
                // clears items.get(3).
                if (adapter.selectedPosition != 0 && adapter.selectedPosition <= FilterRepository.Companion.getFilters().size())
                    FilterRepository.Companion.getFilters().get(adapter.selectedPosition - 1).setSelected(false);
                else
                    adapter.items.get(adapter.selectedPosition == 0 ? 0 : adapter.selectedPosition - FilterRepository.Companion.getFilters().size()).setSelected(false);


                adapter.items.get(listIndex).setSelected(true);

                // Refreshing the old position before overwriting selectedPosition lets both rows
                // rebind.
                adapter.notifyItemChanged(adapter.selectedPosition);
                adapter.notifyItemChanged(dataIndex);
                adapter.selectedPosition = dataIndex;

                adapter.listener.onFilterSelected(adapter.items.get(listIndex).getFilterId(), listIndex);
            }
        } else {
            Toast.makeText(adapter.context, "Please Wait", Toast.LENGTH_SHORT).show();
        }
    }
}
