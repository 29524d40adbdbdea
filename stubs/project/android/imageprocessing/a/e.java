package project.android.imageprocessing.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the image-processing renderer library: a group of stages. A frame from outside goes
 * to the initial stages; a frame from the terminal stage goes on to the group's own targets.
 */
public class e extends a_2 {
    private final List<a_2> stages = new ArrayList<>();
    private final List<a_2> initials = new ArrayList<>();
    private a_2 terminal;

    /** Registers an inner stage. */
    public void a(a_2 stage) {
        stages.add(stage);
    }

    /** Registers an initial stage. */
    public void b(a_2 stage) {
        stages.add(stage);
        initials.add(stage);
    }

    /** Registers the terminal stage. */
    public void c(a_2 stage) {
        stages.add(stage);
        terminal = stage;
    }

    @Override
    public void a(int texture, project.android.imageprocessing.c.a_2 source, boolean newData) {
        if (source == terminal) {
            passOn(texture, newData);
        } else {
            for (a_2 stage : initials) {
                stage.a(texture, source, newData);
            }
        }
    }

    /** Destroys every stage of the group. */
    @Override
    public void b() {
        for (a_2 stage : stages) {
            stage.b();
        }
    }
}
