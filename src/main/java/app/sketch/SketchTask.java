/*
 * Gives BaseActivityHandler a concrete subclass, passing the activity and handler straight to its
 * constructor.
 */
package app.sketch;

import android.app.Activity;
import android.os.Handler;

import com.pridavia.sketchphotomaker.pencilsketch.artisis.pencil.handler.BaseActivityHandler;

/**
 * Adds nothing to BaseActivityHandler beyond its constructor.
 */
public class SketchTask extends BaseActivityHandler {
    public SketchTask(Activity activity, Handler handler) {
        super(activity, handler);
    }
}
