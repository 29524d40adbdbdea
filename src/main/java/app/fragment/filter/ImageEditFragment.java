/*
 * Abstract base that holds the context, target ImageView and bitmap handed in at construction,
 * plus an optional listener. onFilterReset does nothing unless a subclass overrides it.
 */
package app.fragment.filter;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public abstract class ImageEditFragment extends Fragment {

    protected Listener listener;

    protected ImageView imageView;
    protected Context context;
    protected Bitmap bitmap;

    public ImageEditFragment(Context context, ImageView imageView, Bitmap bitmap) {

        this.imageView = imageView;
        this.context = context;
        this.bitmap = bitmap;
    }

    public void setListener(Listener listener) {

        this.listener = listener;
    }

    public void onFilterReset(){


    }



    /**
     * Declares no methods, so setListener only keeps a reference for subclasses.
     */
    public interface Listener {

    }
}
