/*
 * Toggles the favourite state of the selected filter row, keeps the panel's filterItems,
 * favouriteItems, adapter selection and selectedPosition in step, then persists the list. It
 * relies on the panel layout, where favourite i sits at row i + 1, right after the None row, and
 * the separator follows the last favourite.
 */
package app.sketch.panel;

import android.view.View;

import app.sketch.filterlist.model.EditState;

class FavouriteClickListener implements View.OnClickListener {
    final FilterPanel panel;

    FavouriteClickListener(FilterPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        // Position 0 is None and filter id -1 is the separator; neither can be toggled as a
        // favourite.
        if (panel.selectedPosition != 0 && panel.filterItems.get(panel.selectedPosition).getFilterId() != -1) {
            int i = 0;
            int filterId = panel.filterItems.get(panel.selectedPosition).getFilterId();
            if (panel.filterItems.get(panel.selectedPosition).isFavourite()) {
                panel.filterItems.get(panel.selectedPosition).setFavourite(false);
                panel.adapter.notifyItemChanged(panel.selectedPosition);
                // Removes the favourite with the same filter id. Its row sits one past its
                // favourites index, behind the None row.
                while (i < panel.favouriteItems.size()) {
                    if (filterId != panel.favouriteItems.get(i).getFilterId()) {
                        i++;
                    } else {
                        panel.favouriteItems.remove(i);
                        panel.filterItems.remove(i + 1);
                        panel.adapter.notifyItemRemoved(i + 1);
                        panel.adapter.setSelected(panel.adapter.getSelected() - 1);
                        break;
                    }
                }
                // The removed favourite row sat above the selected row, so the selection moves up
                // one. With favourites 3 and 7 and filter 7 selected at row 10, removing row 2
                // leaves it at row 9.
                panel.selectedPosition--;
                panel.adapter.notifyItemRangeChanged(i + 1, panel.filterItems.size() - i - 1);
            } else {
                panel.filterItems.get(panel.selectedPosition).setFavourite(true);
                panel.adapter.notifyItemChanged(panel.selectedPosition);
                EditState editState = new EditState();
                editState.setFilterId(filterId);
                editState.setSelected(true);
                editState.setFavourite(true);
                // The new row goes just before the separator, at index favouriteItems.size() + 1,
                // read before the item is appended. With one favourite it lands at row 2, and the
                // selected row below it shifts down one.
                panel.filterItems.add(panel.favouriteItems.size() + 1, editState);
                panel.selectedPosition++;
                panel.adapter.notifyItemInserted(panel.favouriteItems.size() + 1);
                panel.adapter.notifyItemRangeChanged(panel.favouriteItems.size() + 1, panel.filterItems.size() - panel.favouriteItems.size() - 1);
                panel.favouriteItems.add(editState);
                panel.adapter.setSelected(panel.adapter.getSelected() + 1);
            }
            panel.saveFavourites();
        }
    }
}
