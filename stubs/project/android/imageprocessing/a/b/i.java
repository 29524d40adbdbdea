package project.android.imageprocessing.a.b;

import android.graphics.Point;

/**
 * Stand-in for the image-processing renderer library: a point-curve stage (rgb, red, green, blue);
 * it passes frames on unchanged.
 */
public class i extends project.android.imageprocessing.a.a_2 {
    public i(Point[] rgb, Point[] red, Point[] green, Point[] blue) {
    }
}
