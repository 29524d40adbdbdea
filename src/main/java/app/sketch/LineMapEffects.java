/*
 * Fixed map from level keys 3, 6, 9, 12 and 15 to line asset names; any other key gives null.
 */
package app.sketch;

import java.util.HashMap;

final class LineMapEffects extends HashMap<Integer, String> {
    LineMapEffects() {
        put(3, "line_3.png");
        put(6, "line.png");
        put(9, "line_9.png");
        put(12, "line_12.png");
        put(15, "line_15.png");
    }
}
