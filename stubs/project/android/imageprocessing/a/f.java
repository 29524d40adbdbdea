package project.android.imageprocessing.a;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for the image-processing renderer library: a stage with several inputs. Once every
 * registered source has delivered a frame, the frame of slot 0 goes on to the targets.
 */
public class f extends a_2 {
    /** The registered sources, by slot. */
    protected List<project.android.imageprocessing.c.a_2> D = new ArrayList<>();
    private final HashMap<project.android.imageprocessing.c.a_2, Integer> received = new HashMap<>();

    /** The count of inputs is the renderer's; here the registered sources decide. */
    public f(int inputs) {
    }

    /** Registers a source on a slot. */
    public void a(project.android.imageprocessing.c.a_2 source, int slot) {
        D.add(slot, source);
    }

    /** Clears the registered sources. */
    protected void u() {
        D.clear();
        received.clear();
    }

    @Override
    public void a(int texture, project.android.imageprocessing.c.a_2 source, boolean newData) {
        received.put(source, texture);
        if (received.keySet().containsAll(D)) {
            int first = received.get(D.get(0));
            received.clear();
            passOn(first, newData);
        }
    }
}
