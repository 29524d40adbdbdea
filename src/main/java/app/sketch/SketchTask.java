package app.sketch;

import android.app.Activity;
import android.os.Handler;

import com.pridavia.sketchphotomaker.pencilsketch.artisis.pencil.base.PencilTask;

/**
 * Adds nothing to PencilTask beyond its constructor.
 */
public class SketchTask extends PencilTask {
    public SketchTask(Activity activity, Handler handler) {
        super(activity, handler);
    }
}
