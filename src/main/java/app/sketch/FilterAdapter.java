/*
 * Feeds a RecyclerView list that interleaves two sources: position 0 shows items.get(0), positions
 * 1 to N show the N effects from FilterRepository, and later positions show items.get(position -
 * N). The view type, the binding and both click listeners all use this mapping. selectedPosition
 * holds the adapter position treated as current, while each entry's own selected flag decides
 * whether its badge shows.
 */
package app.sketch;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.filters.cache.FilterRepository;
import app.sketch.filterlist.model.EditState;
import app.sketch.icons.DrawableMapper;

import com.pridavia.sketchphotomaker.pencilsketch.artisis.R;

import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {
    /**
     * Must be set with setItems before the list asks for its count, since getItemCount and binding
     * read it without a null check.
     */
    List<EditState> items;
    OnItemSelectedListener listener;
    /**
     * An adapter position, not an index into either list; 0 starts the selection at the first
     * item.
     */
    int selectedPosition = 0;
    Context context;
    private LayoutInflater inflater;

    public FilterAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // Example: 3 items and 5 effects give 8 rows.
        return items.size() + FilterRepository.Companion.getFilters().size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        if (position == 0 || position > FilterRepository.Companion.getFilters().size()) {
            // With 5 effects, position 0 maps to item 0, position 6 to item 1 and position 7 to
            // item 2.
            int itemIndex = position > 0 ? position - FilterRepository.Companion.getFilters().size() : 0;
            // Items with filter id -1 are dividers: the divider layout has no thumb, so binding
            // stops here.
            if (items.get(itemIndex).getFilterId() == -1) {
                return;
            }
            holder.thumb.setImageResource(DrawableMapper.getDrawableId(items.get(itemIndex).getFilterId()));

            if (items.get(itemIndex).isSelected()) {
                holder.selectedBadge.setVisibility(View.VISIBLE);
            } else {
                holder.selectedBadge.setVisibility(View.GONE);
            }
            // The listener gets the items index and the adapter position.
            holder.root.setOnClickListener(new FilterClickListener(this, itemIndex, position));
        } else {
            // Effect k sits at position k + 1.
            int effectIndex = position - 1;
            holder.thumb.setImageBitmap(FilterRepository.Companion.getFilters().get(effectIndex).getThumbnail());

            if (FilterRepository.Companion.getFilters().get(effectIndex).isSelected()) {
                holder.selectedBadge.setVisibility(View.VISIBLE);
            } else {
                holder.selectedBadge.setVisibility(View.GONE);
            }
            // Here the adapter position comes before the effect index, the reverse of
            // FilterClickListener's argument order.
            holder.root.setOnClickListener(new EffectClickListener(this, position, effectIndex));
        }

    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setItems(List<EditState> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 || position > FilterRepository.Companion.getFilters().size()) {
            int itemIndex = position > 0 ? position - FilterRepository.Companion.getFilters().size() : 0;
            // The item's filter id doubles as the view type, so -1 selects the hidden divider
            // layout. Effect rows use their position as the view type.
            return items.get(itemIndex).getFilterId();
        } else
            return position;


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only -1 is special: any other type, whether a filter id or an effect position, gets the
        // item layout, so an overlap between the two ranges does not matter here.
        if (viewType != -1) {
            View view = inflater.inflate(R.layout.filter_item_layout, parent, false);
            ViewHolder holder = new ViewHolder(view);
            holder.thumb = (ImageView) view.findViewById(R.id.filter_thumb_image);
            holder.root = (FrameLayout) view.findViewById(R.id.filter_root);
            holder.selectedBadge = (FrameLayout) view.findViewById(R.id.filter_thumb_selected);
            return holder;
        } else {
            View view = inflater.inflate(R.layout.filter_division_layout, parent, false);
            // The divider holder's fields stay null, which is why binding returns before touching
            // them.
            view.setVisibility(View.GONE);
            return new ViewHolder(view);
        }

    }

    public int getSelected() {
        return selectedPosition;
    }

    /**
     * Only moves the position that click handling compares against; no row is notified and no
     * selected flag changes.
     */
    public void setSelected(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * onEffectSelected receives an effect index; onFilterSelected receives a filter id and an
     * items index.
     */
    public interface OnItemSelectedListener {
        void onEffectSelected(int index);
        void onFilterSelected(int filterId, int index);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView thumb;
        FrameLayout root, selectedBadge;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
