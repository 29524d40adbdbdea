/*
 * Builds the horizontal filter strip and holds the state that the listener classes in this package
 * read and change through its package-private fields. bindViews must run after construction and
 * before any callback: it finds the views, creates the adapter, fills filterItems from saved
 * favourites and wires the listeners. The favourite list lives in shared preferences, read by
 * loadFilters and rewritten in full by saveFavourites after each toggle.
 */
package app.sketch.panel;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import app.filter.sketch.FilterListener;
import app.sketch.FilterAdapter;
import app.sketch.filterlist.model.EditState;

import com.pridavia.sketchphotomaker.pencilsketch.artisis.R;

import java.util.ArrayList;
import java.util.List;

public class FilterPanel {
    private Context context;
    private ImageView imageView;
    SeekBar sketchSeekBar;
    RelativeLayout embossLayout;
    CheckBox colorCheck;

    Bitmap bitmap;
    FilterListener host;
    List<EditState> filterItems;
    List<EditState> favouriteItems;
    FilterAdapter adapter;
    /**
     * The row in filterItems that the favourite button acts on, updated by the selection and
     * favourite listeners.
     */
    int selectedPosition;
    int activeFilter = 0;

    private FilterAdapter.OnItemSelectedListener selectionListener = new FilterSelectionListener(this);
    private View.OnClickListener favouriteClickListener = new FavouriteClickListener(this);

    public FilterPanel(Context context, ImageView imageView, Bitmap bitmap) {
        this.context = context;
        this.imageView = imageView;
        this.bitmap = bitmap;
        // The context must implement FilterListener; any other type makes this cast throw
        // ClassCastException.
        host = (FilterListener) context;
    }

    /**
     * Layout is None (filter id 0), the favourites, a separator (filter id -1), then 22 filters
     * with filter ids 1 to 22. Filters already in favourites are shown as favourites.
     */
    private void loadFilters() {
        //None Filter Recycler View
        filterItems = new ArrayList<EditState>();
        EditState _item = new EditState();
        _item.setFilterId(0);
        _item.setSelected(true);
        filterItems.add(_item);

        loadFavourites();

        // Favourite rows are new items, not the ones in favouriteItems, so selection changes on
        // them leave the stored list untouched.
        for (int _i = 0; _i < favouriteItems.size(); _i++) {
            _item = new EditState();
            _item.setFilterId(favouriteItems.get(_i).getFilterId());
            _item.setFavourite(true);
            filterItems.add(_item);
        }

        _item = new EditState();
        _item.setFilterId(-1);
        filterItems.add(_item);

        // Main filter id k ends up at row favouriteItems.size() + 1 + k. With favourites 3 and 7,
        // filter 1 is at row 4 and filter 3 is at row 6, marked as a favourite.
        int size = 22;
        for (int i = 1; i < size + 1; i++) {
            EditState item = new EditState();
            item.setFilterId(i);
            for (int j = 0; j < favouriteItems.size(); j++) {
                if (i == favouriteItems.get(j).getFilterId()) {
                    item.setFavourite(true);
                    break;
                }
            }
            filterItems.add(item);
        }
    }

    private void loadFavourites() {
        favouriteItems = new ArrayList<EditState>();
        // The list is stored as comma-separated filter ids, e.g. "3,7,". An empty string
        // gives no favourites.
        String favourite = context.getSharedPreferences("favourite_filter", Context.MODE_PRIVATE).getString("favourite_filter_list", "");
        String[] saveFilterList = favourite.split(",");

        for (int i = 0; i < saveFilterList.length; i++) {
            // split drops trailing empty strings, so "3,7," gives two ids. The loop also stops at
            // an inner gap, so "3,,7" keeps only 3. A non-numeric entry makes parseInt throw
            // NumberFormatException.
            if (saveFilterList[i].isEmpty()) break;

            EditState temp = new EditState();
            temp.setFilterId(Integer.parseInt(saveFilterList[i]));
            temp.setFavourite(true);
            favouriteItems.add(temp);
        }
    }

    final void saveFavourites() {
        SharedPreferences.Editor edit = context.getSharedPreferences("favourite_filter", Context.MODE_PRIVATE).edit();
        edit.remove("favourite_filter_list");
        edit.commit();
        // Builds the trailing-comma format that loadFavourites reads: favourites 3 and 7 become
        // "3,7,", and an empty list stores "".
        String favouriteList = "";
        for (int i = 0; i < favouriteItems.size(); i++) {
            favouriteList += favouriteItems.get(i).getFilterId() + ",";
        }
        edit.putString("favourite_filter_list", favouriteList);
        edit.commit();
    }

    public void bindViews(View view) {
        sketchSeekBar = (SeekBar) view.findViewById(R.id.sketchValue);
        embossLayout = (RelativeLayout) view.findViewById(R.id.emboseFilterLayout);
        colorCheck = (CheckBox) view.findViewById(R.id.colorSketch);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.filter_listView);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new FilterAdapter(context);
        recyclerView.setAdapter(adapter);

        // Favourites must be loaded here, before setItems hands filterItems to the adapter.
        loadFilters();

        adapter.setItems(filterItems);
        adapter.setListener(selectionListener);

        colorCheck.setOnClickListener(new ResetClickListener(this));
        sketchSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        view.findViewById(R.id.filter_favourite).setOnClickListener(favouriteClickListener);

        view.findViewById(R.id.btn_camera_closefilter)
                .setVisibility(View.GONE);
    }
}
