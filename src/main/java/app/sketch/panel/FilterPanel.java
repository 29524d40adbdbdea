package app.sketch.panel;

import android.app.Activity;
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
    int selectedPosition;
    int activeFilter = 0;

    private FilterAdapter.OnItemSelectedListener selectionListener = new FilterSelectionListener(this);
    private View.OnClickListener favouriteClickListener = new FavouriteClickListener(this);

    public FilterPanel(Context context, ImageView imageView, Bitmap bitmap) {
        this.context = context;
        this.imageView = imageView;
        this.bitmap = bitmap;
        host = (FilterListener) context;
    }

    /**
     * Layout is None (progress 0), the favourites, a separator (progress -1), then 22 filters with
     * progress 1 to 22. Filters already in favourites are shown locked.
     */
    private void loadFilters() {
        //None Filter Recycler View
        filterItems = new ArrayList<EditState>();
        EditState _item = new EditState();
        _item.setProgress(0);
        _item.setAutoApply(true);
        filterItems.add(_item);

        loadFavourites();

        for (int _i = 0; _i < favouriteItems.size(); _i++) {
            _item = new EditState();
            _item.setProgress(favouriteItems.get(_i).getProgress());
            _item.setLocked(true);
            filterItems.add(_item);
        }

        _item = new EditState();
        _item.setProgress(-1);
        filterItems.add(_item);

        int size = 22;
        for (int i = 1; i < size + 1; i++) {
            EditState item = new EditState();
            int progress = i + 0;
            item.setProgress(progress);
            for (int favouriteItem = 0; favouriteItem < favouriteItems.size(); favouriteItem++) {
                if (progress == favouriteItems.get(favouriteItem).getProgress()) {
                    item.setLocked(true);
                    break;
                }
            }
            filterItems.add(item);
        }
    }

    private void loadFavourites() {
        favouriteItems = new ArrayList<EditState>();
        // The list is stored as comma-separated progress values, e.g. "3,7,". An empty string
        // gives no favourites.
        String favourite = ((Activity) context).getSharedPreferences("favourite_filter", Context.MODE_PRIVATE).getString("favourite_filter_list", "");
        String[] saveFilterList = favourite.split(",");

        for (int i = 0; i < saveFilterList.length; i++) {
            // Stops at the first empty piece. A trailing comma adds none for split, but an empty
            // string splits into one empty piece.
            if (saveFilterList[i].isEmpty()) break;

            EditState temp = new EditState();
            // A non-numeric piece makes parseInt throw a NumberFormatException here.
            temp.setProgress(Integer.parseInt(saveFilterList[i]));
            temp.setLocked(true);
            favouriteItems.add(temp);
        }
    }

    final void saveFavourites() {
        SharedPreferences.Editor edit = ((Activity) context).getSharedPreferences("favourite_filter", Context.MODE_PRIVATE).edit();
        // The key is cleared and committed first, then written again from favouriteItems with a
        // trailing comma after each value.
        edit.remove("favourite_filter_list");
        edit.commit();
        String temp = "";
        for (int i = 0; i < favouriteItems.size(); i++) {

            int temp_int = favouriteItems.get(i).getProgress();
            temp += temp_int + ",";
        }
        edit.putString("favourite_filter_list", temp);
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

        // Filters load only after the adapter exists, because they are handed to it next.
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
