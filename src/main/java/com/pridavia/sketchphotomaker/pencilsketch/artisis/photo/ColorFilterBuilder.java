package com.pridavia.sketchphotomaker.pencilsketch.artisis.photo;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

/**
 * Collects one layer's colour adjustments and builds them into a single colour matrix filter. A
 * fresh builder changes nothing: opaque, contrast 0, hue 0, saturation 100 and warmth 0.
 */
public class ColorFilterBuilder {
    private int alpha = 255;
    private float contrast = 0f;
    private float tint = 0f;
    private float saturation = 100f;
    private float warmth = 0f;

    /** Layer opacity, 0 to 255. */
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    /** Contrast in percent around mid grey; 0 keeps it, negative flattens. */
    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    /** Hue rotation in degrees. */
    public void setTint(float tint) {
        this.tint = tint;
    }

    /** Saturation in percent; 0 gives grey, 100 keeps the colours. */
    public void setSaturation(float saturation) {
        this.saturation = saturation;
    }

    /** Warmth in percent; positive scales red up and blue down, negative the reverse. */
    public void setWarmth(float warmth) {
        this.warmth = warmth;
    }

    public ColorFilter getColorFilter() {
        ColorMatrix matrix = new ColorMatrix();
        // Applied in order: saturation, hue, contrast, then warmth with alpha. Each postConcat
        // acts on the output of the one before.
        matrix.setSaturation(this.saturation / 100f);
        // Hue turns the colour about the grey axis (1,1,1), so greys stay where they are.
        double angle = Math.toRadians(this.tint);
        float c = (float) Math.cos(angle);
        // At tint 0, c is 1 and s and k are 0, which leaves the identity. Each row sums to c + 3k
        // = 1, so greys are unchanged at any angle.
        float s = (float) (Math.sin(angle) / Math.sqrt(3));
        float k = (1f - c) / 3f;
        matrix.postConcat(new ColorMatrix(new float[]{
                c + k, k - s, k + s, 0, 0,
                k + s, c + k, k - s, 0, 0,
                k - s, k + s, c + k, 0, 0,
                0, 0, 0, 1, 0}));
        // Contrast scales the distance from mid grey (128).
        float scale = 1f + this.contrast / 100f;
        // Contrast 50 gives scale 1.5 and shift -64, so 128 stays 128 and 200 becomes 236.
        float shift = 128f * (1f - scale);
        matrix.postConcat(new ColorMatrix(new float[]{
                scale, 0, 0, 0, shift,
                0, scale, 0, 0, shift,
                0, 0, scale, 0, shift,
                0, 0, 0, 1, 0}));
        ColorMatrix last = new ColorMatrix();
        // Warmth 20 scales red by 1.2 and blue by 0.8. Alpha 128 scales alpha by about 0.5.
        last.setScale(1f + this.warmth / 100f, 1f, 1f - this.warmth / 100f, this.alpha / 255f);
        matrix.postConcat(last);
        return new ColorMatrixColorFilter(matrix);
    }
}
