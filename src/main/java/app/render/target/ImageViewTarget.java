package app.render.target;

import android.widget.ImageView;

import app.render.transition.Transition;

/**
 * Shows delivered resources in an ImageView; subclasses say how a resource is set on the view.
 */
public abstract class ImageViewTarget<Z> extends BaseTarget<Z> {
    protected final ImageView view;

    public ImageViewTarget(ImageView view) {
        this.view = view;
    }

    @Override
    public void onResourceReady(Z resource, Transition<? super Z> transition) {
        // The transition is not used. The resource goes onto the view at once.
        setResource(resource);
    }

    protected abstract void setResource(Z resource);
}
