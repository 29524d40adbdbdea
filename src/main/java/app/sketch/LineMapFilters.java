/*
 * Fixed map from level keys 1 to 5 to line asset names; any other key gives null.
 */
package app.sketch;

import java.util.HashMap;

final class LineMapFilters extends HashMap<Integer, String> {
    LineMapFilters() {
        put(1, "line2_1.png");
        put(2, "line2.png");
        put(3, "line2_3.png");
        put(4, "line2_4.png");
        put(5, "line2_5.png");
    }
}
