/*
 * Gives Target implementations empty lifecycle and load callbacks, so subclasses override only the
 * ones they need, and stores the request tied to the target in a single field.
 */
package app.render.target;

import android.graphics.drawable.Drawable;

import app.render.Request;

public abstract class BaseTarget<Z> implements Target<Z> {
    /**
     * Stays null until setRequest runs; nothing here clears it.
     */
    private Request request;

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {

    }

    /**
     * Returns the current request.
     */
    @Override
    public Request getRequest() {
        return request;
    }

    /**
     * Sets the current request.
     *
     * @param request The request.
     */
    @Override
    public void setRequest(Request request) {
        this.request = request;
    }
}
