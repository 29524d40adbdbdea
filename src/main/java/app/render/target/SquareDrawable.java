/*
 * Wraps a drawable so that it reports an intrinsic size of side pixels in both width and height.
 * Bounds, drawing, alpha, colour filter, opacity, loop count, and start, stop and running state
 * all pass straight to the wrapped drawable. Layouts therefore size it as a square, while the
 * wrapped drawable draws inside whatever bounds this one receives.
 */
package app.render.target;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;

import app.load.resource.drawable.DrawableResource;

/**
 * Shows a drawable in a side by side square; drawing and animation calls go to the wrapped one.
 */
public class SquareDrawable extends DrawableResource {
    private final DrawableResource wrapped;
    private final int side;

    public SquareDrawable(DrawableResource wrapped, int side) {
        this.wrapped = wrapped;
        this.side = side;
    }

    @Override
    public int getIntrinsicWidth() {
        return side;
    }

    @Override
    public int getIntrinsicHeight() {
        return side;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // Passing each bounds change on keeps the wrapped drawable drawing in the same rectangle
        // as this one.
        wrapped.setBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        wrapped.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        wrapped.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        wrapped.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return wrapped.getOpacity();
    }

    @Override
    public boolean isAnimated() {
        return wrapped.isAnimated();
    }

    @Override
    public void setLoopCount(int loopCount) {
        wrapped.setLoopCount(loopCount);
    }

    @Override
    public void start() {
        wrapped.start();
    }

    @Override
    public void stop() {
        wrapped.stop();
    }

    @Override
    public boolean isRunning() {
        return wrapped.isRunning();
    }
}
