package project.android.imageprocessing.c;

import java.util.ArrayList;
import java.util.List;

import project.android.imageprocessing.d.b_2;

/**
 * Stand-in for the image-processing renderer library: an output, something stages are added to
 * as targets. No GL; a frame is a texture id passed on to every target.
 */
public class a_2 {
    private final List<b_2> targets = new ArrayList<>();

    public void a(b_2 target) {
        targets.add(target);
    }

    /** Hands a frame to every target, with this output as its source. */
    protected void passOn(int texture, boolean newData) {
        for (b_2 target : targets) {
            target.a(texture, this, newData);
        }
    }
}
