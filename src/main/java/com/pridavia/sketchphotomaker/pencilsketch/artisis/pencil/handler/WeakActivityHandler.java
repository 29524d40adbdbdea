/*
 * An Android Handler that keeps its activity through a WeakReference, so holding this handler does
 * not by itself keep the activity reachable.
 */
package com.pridavia.sketchphotomaker.pencilsketch.artisis.pencil.handler;

import android.app.Activity;
import android.os.Handler;

import java.lang.ref.WeakReference;

public class WeakActivityHandler extends Handler {
    protected WeakReference<Activity> activityRef;

    public WeakActivityHandler(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }
}
