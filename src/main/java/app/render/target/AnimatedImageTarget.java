/*
 * Shows a DrawableResource in an ImageView and drives its playback. onResourceReady may wrap a
 * still, near-square image in a SquareDrawable, passes it to the base target, stores it, applies
 * the loop count and starts it. onStart and onStop then restart or stop whatever was stored last.
 */
package app.render.target;

import android.widget.ImageView;

import app.load.resource.drawable.DrawableResource;
import app.render.transition.Transition;

public class AnimatedImageTarget extends ImageViewTarget<DrawableResource> {
    /**
     * Null until the first onResourceReady, so lifecycle calls before then do nothing.
     */
    private DrawableResource resource;

    private int loopCount;

    public AnimatedImageTarget(ImageView view) {
        this(view, -1);
    }

    public AnimatedImageTarget(ImageView view, int loopCount) {
        super(view);
        this.loopCount = loopCount;
    }


    @Override
    public void onStart() {
        if (resource != null)
            resource.start();
    }

    @Override
    public void onStop() {
        if (resource != null)
            resource.stop();
    }


    @Override
    protected void setResource(DrawableResource resource) {
        view.setImageDrawable(resource);
    }

    @Override
    public void onResourceReady(DrawableResource resource, Transition<? super DrawableResource> transition) {
        if (!resource.isAnimated()) {
            // Example: a 300×310 view gives 0.968 and a 500×500 image gives 1.0, both within 0.05
            // of 1, so the image is wrapped at width 300; a view of height 0 gives Infinity or NaN
            // and never matches.
            float viewRatio = (float) view.getWidth() / view.getHeight();
            float imageRatio = (float) resource.getIntrinsicWidth() / resource.getIntrinsicHeight();

            // Both the view and the image are close to square
            if (Math.abs(viewRatio - 1) <= 0.05f && Math.abs(imageRatio - 1) <= 0.05f) {
                resource = new SquareDrawable(resource, view.getWidth());
            }
        }
        super.onResourceReady(resource, transition);
        this.resource = resource;
        resource.setLoopCount(loopCount);
        resource.start();
    }
}
