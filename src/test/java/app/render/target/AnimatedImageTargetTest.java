/*
 * Tests how AnimatedImageTarget places a delivered drawable in an ImageView and drives its
 * animation. A FakeResource stands in for the drawable: it reports a fixed size and records its
 * loop count and running state. Each view is laid out to a fixed size first, so the target can
 * compare its shape with the resource's. The cases are an animated resource shown as is, a
 * near-square still resource wrapped in a SquareDrawable inside a near-square view, and the same
 * still resource left unwrapped in a tall view.
 */
package app.render.target;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.load.resource.drawable.DrawableResource;

@RunWith(RobolectricTestRunner.class)
public class AnimatedImageTargetTest {
    /** A drawable of a given size that records its animation calls. */
    static class FakeResource extends DrawableResource {
        final int width, height;
        final boolean animated;
        /**
         * Set by start and stop and read back by isRunning, so the test sees what the target
         * called.
         */
        boolean running;
        /**
         * Stays 0 until setLoopCount is called. The tests expect 3 or -1 here.
         */
        int loopCount;

        FakeResource(int width, int height, boolean animated) {
            this.width = width;
            this.height = height;
            this.animated = animated;
        }

        @Override public int getIntrinsicWidth() { return width; }
        @Override public int getIntrinsicHeight() { return height; }
        @Override public void draw(Canvas canvas) { }
        @Override public void setAlpha(int alpha) { }
        @Override public void setColorFilter(ColorFilter colorFilter) { }
        @Override public int getOpacity() { return PixelFormat.OPAQUE; }
        @Override public boolean isAnimated() { return animated; }
        @Override public void setLoopCount(int loopCount) { this.loopCount = loopCount; }
        @Override public void start() { running = true; }
        @Override public void stop() { running = false; }
        @Override public boolean isRunning() { return running; }
    }

    private ImageView view(int width, int height) {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        // Layout gives the view a size without attaching it to a window, and the target's choice
        // between wrapping and not wrapping depends on that size.
        view.layout(0, 0, width, height);
        return view;
    }

    @Test
    public void showsDeliveredResourceAndStartsAndStopsIt() {
        ImageView view = view(200, 210);
        // The second argument is the loop count that reaches the resource.
        AnimatedImageTarget target = new AnimatedImageTarget(view, 3);
        FakeResource gif = new FakeResource(100, 102, true);

        target.onResourceReady(gif, null);
        assertSame(gif, view.getDrawable());
        assertEquals(3, gif.loopCount);
        assertTrue(gif.running);
        // onStop and onStart pause and resume the resource the target currently holds.
        target.onStop();
        assertFalse(gif.running);
        target.onStart();
        assertTrue(gif.running);
    }

    @Test
    public void squaresNearSquareStillResourceInNearSquareView() {
        ImageView view = view(200, 210);
        AnimatedImageTarget target = new AnimatedImageTarget(view);
        FakeResource still = new FakeResource(100, 102, false);

        target.onResourceReady(still, null);
        assertTrue(view.getDrawable() instanceof SquareDrawable);
        // The square wrapper reports the view's width, 200, for both sides, though the view is 210
        // high and the resource 100x102.
        assertEquals(200, view.getDrawable().getIntrinsicWidth());
        assertEquals(200, view.getDrawable().getIntrinsicHeight());
        // The one-argument constructor passes a loop count of -1. A still resource is started as
        // well.
        assertEquals(-1, still.loopCount);
        assertTrue(still.running);
        target.onStop();
        assertFalse(still.running);
    }

    @Test
    public void leavesNonSquareStillResourceAsIs() {
        // A 200x300 view is far from square, so no wrapper is added even for the same near-square
        // resource.
        ImageView view = view(200, 300);
        FakeResource still = new FakeResource(100, 102, false);

        new AnimatedImageTarget(view).onResourceReady(still, null);
        assertSame(still, view.getDrawable());
    }
}
