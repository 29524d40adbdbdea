/*
 * An abstract holder for an activity, a Handler and an integer mode that starts at 2. The
 * constructor sets only the first two.
 */
package com.pridavia.sketchphotomaker.pencilsketch.artisis.pencil.handler;

import android.app.Activity;
import android.os.Handler;

public abstract class BaseActivityHandler {
    protected Activity activity = null;
    Handler handler = null;
    protected int mode = 2;

    public BaseActivityHandler(Activity activity, Handler handler) {
        this.handler = handler;
        this.activity = activity;
    }
}
