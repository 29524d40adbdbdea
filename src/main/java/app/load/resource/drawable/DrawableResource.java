package app.load.resource.drawable;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * A drawable that may be animated; still ones say so through isAnimated.
 */
public abstract class DrawableResource extends Drawable implements Animatable {
    /**
     * Still drawables answer false, though they still implement Animatable.
     */
    public abstract boolean isAnimated();

    /**
     * Sets how many times the animation runs.
     */
    public abstract void setLoopCount(int loopCount);
}
