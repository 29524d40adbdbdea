/*
 * This view shows one bitmap, aspect-fitted and centred, drawn as three stacked layers: shadow,
 * mid and highlight. Each layer has its own paint whose colour filter comes from its own
 * ColorFilterBuilder. The public setters change one or more builders, rebuild all three filters
 * and invalidate. getFilteresBitmap repeats the same layered drawing at the source's own
 * resolution to export the adjusted image.
 */
package com.pridavia.sketchphotomaker.pencilsketch.artisis.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CollageView extends View {
    /**
     * Each adjuster supplies the colour filter for one paint layer, in the order shadow, mid,
     * highlight.
     */
    final ColorFilterBuilder shadowAdjuster;
    final ColorFilterBuilder midAdjuster;
    final ColorFilterBuilder highlightAdjuster;
    private Bitmap sourceBitmap;
    private Bitmap imageBitmap;
    private Paint midPaint = new Paint();
    private Paint shadowPaint = new Paint();
    private Paint highlightPaint = new Paint();
    private final RectF destRect = new RectF();
    private float viewWidth = 0f;
    private float viewHeight = 0f;

    public CollageView(Context context) {
        this(context, null);
    }

    public CollageView(Context context,
                       AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CollageView(Context context,
                       AttributeSet attributeSet,
                       int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        setBackgroundColor(Color.TRANSPARENT);
        this.midPaint.setAntiAlias(true);
        this.midPaint.setFilterBitmap(true);
        this.shadowPaint.setAntiAlias(true);
        this.shadowPaint.setFilterBitmap(true);
        this.highlightPaint.setAntiAlias(true);
        this.highlightPaint.setFilterBitmap(true);
        // Only the highlight layer blends with SCREEN, lightening what the two normally drawn
        // layers below it produced.
        this.highlightPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
        this.shadowAdjuster = new ColorFilterBuilder();
        this.midAdjuster = new ColorFilterBuilder();
        this.highlightAdjuster = new ColorFilterBuilder();
        // This gives the paints their initial filters before any setter runs.
        updateColorFilters();
    }

    /**
     * The bitmap is aspect-fitted into the view and centred. For example, a 400x200 bitmap in a
     * 300x300 view is relatively wider, so it scales to 300x150 and the rect becomes (0, 75, 300,
     * 225). Nothing happens until both a positive size and a bitmap are known, which is why
     * onSizeChanged and setImageBitmap both call this.
     */
    private final void computeDestRect() {
        if ((this.viewWidth > 0.0F) && (this.viewHeight > 0.0F)) {
            if (this.sourceBitmap != null) {
                float scaledWidth;
                float scaledHeight;
                float bitmapWidth = this.sourceBitmap.getWidth();
                float bitmapHeight = this.sourceBitmap.getHeight();
                if (bitmapWidth / bitmapHeight > this.viewWidth / this.viewHeight) {
                    scaledWidth = this.viewWidth;
                    scaledHeight = scaledWidth * bitmapHeight / bitmapWidth;
                } else {
                    scaledHeight = this.viewHeight;
                    scaledWidth = scaledHeight * bitmapWidth / bitmapHeight;
                }
                float distX = scaledWidth / 2.0f;
                float distY = scaledHeight / 2.0f;
                this.destRect.set(this.viewWidth / 2.0f - distX, this.viewHeight / 2.0f - distY, this.viewWidth / 2.0f + distX, this.viewHeight / 2.0f + distY);
            }

        }
    }

    private void updateColorFilters() {
        this.midPaint.setColorFilter(this.midAdjuster.getColorFilter());
        this.shadowPaint.setColorFilter(this.shadowAdjuster.getColorFilter());
        this.highlightPaint.setColorFilter(this.highlightAdjuster.getColorFilter());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The layers draw in fixed order into destRect, so the on-screen image is scaled, while
        // the export below is not.
        super.dispatchDraw(canvas);
        if (this.sourceBitmap != null) {
            canvas.drawBitmap(sourceBitmap, null, destRect, shadowPaint);
            canvas.drawBitmap(this.sourceBitmap, null, this.destRect, this.midPaint);
            canvas.drawBitmap(this.sourceBitmap, null, this.destRect, this.highlightPaint);

        }
    }

    /**
     * The same three layers are rendered at the source's full size at the origin. A bitmap must
     * already be set, and the config is copied from the source.
     */
    public Bitmap getFilteresBitmap() {
        Bitmap newBmp = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
        Canvas canvas = new Canvas(newBmp);
        canvas.drawBitmap(sourceBitmap, 0, 0, shadowPaint);
        canvas.drawBitmap(this.sourceBitmap, 0, 0, this.midPaint);
        canvas.drawBitmap(this.sourceBitmap, 0, 0, this.highlightPaint);
        return newBmp;
    }

    public Bitmap getImageBitmap() {
        // This returns the unfiltered source, not the adjusted result.
        return this.sourceBitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // The size is kept as floats for the aspect-ratio arithmetic in computeDestRect.
        this.viewWidth = width;
        this.viewHeight = height;
        computeDestRect();
    }

    /**
     * Brightness and contrast touch only the highlight adjuster, while hue, saturation and
     * temperature change all three.
     */
    public void setBrightness(int brightness) {
        this.highlightAdjuster.setAlpha(brightness);
        // Each setter rebuilds every paint's filter and then invalidates, so the next dispatchDraw
        // shows the change.
        updateColorFilters();
        invalidate();
    }

    public void setContrast(int contrast) {
        this.highlightAdjuster.setContrast(contrast);
        updateColorFilters();
        invalidate();
    }

    public void setHue(int hue) {
        this.highlightAdjuster.setTint(hue);
        this.midAdjuster.setTint(hue);
        this.shadowAdjuster.setTint(hue);
        updateColorFilters();
        invalidate();
    }

    public void setImageBitmap(Bitmap sourceBitmap) {
        // The destination rect is recomputed for the new aspect ratio. If the view has no size
        // yet, onSizeChanged fills it in later.
        this.sourceBitmap = sourceBitmap;
        computeDestRect();
        updateColorFilters();
        invalidate();
    }

    public void setSaturation(int saturation) {
        this.highlightAdjuster.setSaturation(saturation);
        this.midAdjuster.setSaturation(saturation);
        this.shadowAdjuster.setSaturation(saturation);
        updateColorFilters();
        invalidate();
    }

    public void setTemperature(int temperature) {
        this.highlightAdjuster.setWarmth(temperature);
        this.midAdjuster.setWarmth(temperature);
        this.shadowAdjuster.setWarmth(temperature);
        updateColorFilters();
        invalidate();
    }
}
