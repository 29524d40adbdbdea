/*
 * A Handler that holds one activity strongly while its superclass keeps a second activity only
 * through a weak reference.
 */
package com.pridavia.sketchphotomaker.pencilsketch.artisis.pencil.handler;

import android.app.Activity;

public final class ActivityHolder extends WeakActivityHandler {
    final Activity activity;

    public ActivityHolder(Activity activity, Activity handlerActivity) {
        super(handlerActivity);
        this.activity = activity;
    }
}
