/*
 * Shows the fragment_image_edit_filter layout and drives it with a FilterPanel built from the
 * activity, ImageView and bitmap. onViewCreated makes the panel and binds it to the view. Each
 * time the fragment is shown again, onHiddenChanged binds that same panel to the current view.
 */
package app.fragment.filter.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.sketch.panel.FilterPanel;
import app.fragment.filter.ImageEditFragment;

import com.pridavia.sketchphotomaker.pencilsketch.artisis.R;

public class ImageEditFilterFragment extends ImageEditFragment {

    private FilterPanel filterController;

    public ImageEditFilterFragment(Context context, ImageView imageView, Bitmap bitmap) {

        super(context, imageView, bitmap);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_image_edit_filter, container, false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

        // filterController is only set in onViewCreated, so that method must have run before this
        // point is reached with hidden false.
        if (!hidden) {

            filterController.bindViews(this.getView());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Created after the view exists, because bindViews on the next line needs getView() to
        // return the inflated layout.
        filterController = new FilterPanel(this.getActivity(), imageView, bitmap);
        filterController.bindViews(this.getView());

        super.onViewCreated(view, savedInstanceState);
    }
}
