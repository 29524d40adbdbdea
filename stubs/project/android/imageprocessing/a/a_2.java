package project.android.imageprocessing.a;

/**
 * Stand-in for the image-processing renderer library: a single stage. No GL and no shader runs;
 * a frame passes through unchanged to the stage's targets.
 */
public class a_2 extends project.android.imageprocessing.c.a_2 implements project.android.imageprocessing.d.b_2 {
    /** Program handle; the renderer sets it when it builds the shader. */
    protected int d;

    @Override
    public void a(int texture, project.android.imageprocessing.c.a_2 source, boolean newData) {
        passOn(texture, newData);
    }

    /** Sets a named parameter; a plain stage has none. */
    public void a(String key, float value) {
    }

    /** Destroy: releases what the stage holds. */
    public void b() {
    }

    /** Fragment shader; the renderer compiles it, the stand-in never does. */
    protected String h() {
        return null;
    }

    /** Called by the renderer after the program is built. */
    protected void m() {
    }

    /** Called by the renderer before each draw. */
    protected void p() {
    }
}
