/*
 * Process-wide in-memory store of bitmaps keyed by int, reached through a lazily created static
 * instance; a key that already maps to a bitmap keeps its first one.
 */
package com.pridavia.sketchphotomaker.pencilsketch.artisis.utils;

import android.graphics.Bitmap;

import java.util.HashMap;

public class BitmapCache {
    private static BitmapCache instance = null;
    private HashMap<Integer, Bitmap> bitmaps;

    public BitmapCache() {
        instance = null;
        if (bitmaps == null) {
            // The map is unbounded.
            bitmaps = new HashMap<>();
        }
    }

    public static BitmapCache getInstance() {
        if (instance == null) {
            instance = new BitmapCache();
        }
        return instance;
    }

    public Bitmap getBitmap(int path) {
        return bitmaps.get(path);
    }

    /**
     * Duplicate keys are ignored: put(5, a) then put(5, b) leaves a stored, unless a was null.
     */
    public void putBitmap(int path, Bitmap bitmap) {
        if (getBitmap(path) == null) {
            bitmaps.put(path, bitmap);
        }
    }
}
