package app.render.target;

import android.graphics.drawable.Drawable;

import app.render.Request;
import app.render.transition.Transition;

/**
 * Something a load delivers its resource to, told of lifecycle and load events along the way.
 */
public interface Target<Z> {
    void onStart();

    void onStop();

    void onDestroy();

    void onLoadStarted(Drawable placeholder);

    void onLoadFailed(Exception e, Drawable errorDrawable);

    void onLoadCleared(Drawable placeholder);

    /**
     * Receives the loaded resource. The transition only travels along.
     */
    void onResourceReady(Z resource, Transition<? super Z> transition);

    Request getRequest();

    void setRequest(Request request);
}
