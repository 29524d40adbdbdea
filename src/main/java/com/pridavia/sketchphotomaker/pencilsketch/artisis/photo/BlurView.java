/*
 * A view that reveals a photo from under a white sheet by clearing circles along a moving path,
 * with a hand image drawn at the current point. setImages must run first; until then nothing is
 * drawn. After that, each onDraw composites the layers, moves the point one step through
 * advanceAnimation and invalidates itself, so the animation runs on every frame. For 400 frames
 * the point eases between random targets. It then sweeps row by row until it passes the bottom,
 * and at that point the listener receives the photo once.
 */
package com.pridavia.sketchphotomaker.pencilsketch.artisis.photo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.pridavia.sketchphotomaker.pencilsketch.artisis.R;

public class BlurView extends View {

    /**
     * A transparent paint with SRC_OUT clears the area it draws on to transparency, and that is
     * how holes are punched into the sketch layer.
     */
    private Paint circlePaint;
    Bitmap sketchBitmap, photoBitmap;
    Canvas bufferCanvas;
    Bitmap resultBitmap;
    int widthSpec, heightSpec;
    Canvas overlayCanvas;
    Context context;
    PointF currentPoint = new PointF();
    PointF startPoint = new PointF();
    PointF targetPoint = new PointF();
    long lastTime;
    int drawCount = 1;
    boolean shouldRedraw = false;
    /**
     * These direction flags are always set as an opposite pair. movingRight starts true, so the
     * sweep begins rightward from wherever the wander phase left the point.
     */
    boolean movingLeft = false;
    boolean movingRight = true;
    boolean needsReset = true;
    int touchX = 0, touchY = 0;
    int sampleCount = 0;
    int stepCount = 0;
    private boolean bitmapsReady = false;

    private SketchCompleteListener callback;

    public BlurView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public BlurView(Context context,
                    AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        init();
    }

    private void init() {
        setFocusable(true);
        setBackgroundColor(Color.TRANSPARENT);
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(Color.TRANSPARENT);
        circlePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        circlePaint.setAntiAlias(true);
    }

    // First wanders randomly for 400 steps, then sweeps the image row by row.
    public void advanceAnimation() {
        // The wander phase counts calls, one per frame, so it lasts 400 frames whatever the frame
        // rate.
        if (stepCount < 400) {
            long currentTime = SystemClock.uptimeMillis();
            // Every 200 ms the old target becomes the start and a new random target is picked
            // inside the sketch bounds, which keeps t below within 0 to 1.
            if (currentTime - lastTime > 200) {
                startPoint.set(targetPoint);
                targetPoint.x = (float) (Math.random() * sketchBitmap.getWidth());
                targetPoint.y = (float) (Math.random() * sketchBitmap.getHeight());
                lastTime = currentTime;
            }
            float t = (currentTime - lastTime) / 200f;
            // This is smoothstep easing: t=0.25 gives 0.15625 and t=0.5 gives 0.5, so the point
            // eases out of the start and into the target.
            float smoothStep = t * t * (3 - 2 * t);
            currentPoint.x = startPoint.x + ((targetPoint.x - startPoint.x) * smoothStep);
            currentPoint.y = startPoint.y + ((targetPoint.y - startPoint.y) * smoothStep);
            stepCount++;
        } else {
            // This runs once, when the wander ends. The sweep restarts at the top row while x
            // keeps its last value.
            if (needsReset) {
                currentPoint.y = 0;
                needsReset = false;
            }
            // In the serpentine sweep, x moves a twentieth of the width each frame, and at either
            // edge y drops a twentieth of the photo height and the direction flips. For a 1000x800
            // image that gives 50 px steps, about 20 frames per row and 21 rows before y passes
            // 800.
            if (currentPoint.y <= sketchBitmap.getHeight()) {
                if (currentPoint.x <= 0) {
                    movingRight = true;
                    movingLeft = false;
                    currentPoint.y += photoBitmap.getHeight() / 20;
                } else if (currentPoint.x >= sketchBitmap.getWidth()) {
                    movingRight = false;
                    movingLeft = true;
                    currentPoint.y += (photoBitmap.getHeight() / 20);
                }

                if (movingRight) {
                    // Integer division keeps steps in whole pixels; a 1010 px width still steps 50
                    // px.
                    currentPoint.x += (sketchBitmap.getWidth() / 20);
                } else if (movingLeft) {
                    currentPoint.x -= (photoBitmap.getWidth() / 20);
                } else {
                    return;
                }

            } else if (callback != null) {
                callback.onComplete(photoBitmap);
                callback = null;
            }
        }
    }

    /**
     * The passed background is erased to white in place, so it must be a mutable bitmap. The view
     * and its offscreen buffer are sized to it.
     */
    public void setImages(Bitmap background, Bitmap particleOverlay) {
        sketchBitmap = background;
        photoBitmap = particleOverlay;
        setBackgroundColor(Color.TRANSPARENT);
        resultBitmap = Bitmap.createBitmap(sketchBitmap.getWidth(), sketchBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        bufferCanvas = new Canvas(resultBitmap);
        sketchBitmap.eraseColor(Color.WHITE);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(sketchBitmap.getWidth(), sketchBitmap.getHeight());
        layoutParams.gravity = Gravity.CENTER;
        setLayoutParams(layoutParams);
        bitmapsReady = true;
        invalidate();
    }

    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmapsReady) {
            // Each frame draws the photo at the bottom, then copies the sketch into the buffer
            // with a circle cleared at the current point, and finally draws the buffer on top so
            // the photo shows through the hole.
            canvas.drawBitmap(photoBitmap, 0, 0, null);
            bufferCanvas.drawBitmap(sketchBitmap, 0, 0, null);
            // The radius equals the sweep's row spacing, so the circles of neighbouring rows
            // overlap and leave no gaps.
            bufferCanvas.drawCircle(currentPoint.x, currentPoint.y, photoBitmap.getHeight() / 20, circlePaint);
            advanceAnimation();
            // This requests the next frame, which keeps the animation running for as long as the
            // view is drawn.
            invalidate();
            canvas.drawBitmap(resultBitmap, 0, 0, null);
            // The revealed area is folded back into the sketch bitmap, so each cleared circle
            // stays revealed in later frames and the reveal accumulates.
            overlayCanvas = new Canvas(sketchBitmap);
            overlayCanvas.drawBitmap(photoBitmap, 0, 0, null);
            overlayCanvas.drawBitmap(resultBitmap, 0, 0, null);
            Bitmap hand = BitmapFactory.decodeResource(getResources(), R.drawable.drawing_hand);
            // The hand is drawn with its top-left corner at the current point.
            canvas.drawBitmap(hand, currentPoint.x, currentPoint.y, null);
            drawCount = 20;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Once a photo is set, the view measures exactly to the photo's size. Before that it takes
        // the offered sizes regardless of measure mode.
        this.widthSpec = widthMeasureSpec;
        this.heightSpec = heightMeasureSpec;
        widthMeasureSpec = MeasureSpec.getSize(widthMeasureSpec);
        heightMeasureSpec = MeasureSpec.getSize(heightMeasureSpec);
        if (this.photoBitmap != null) {
            widthMeasureSpec = this.photoBitmap.getWidth();
            heightMeasureSpec = this.photoBitmap.getHeight();
        }
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            touchX = (int) event.getX();
            touchY = (int) event.getY();
            invalidate();
        }
        return true;
    }

    /**
     * Only the listener set at the moment the sweep finishes is called, and it is called once.
     */
    public void setSketchCompleteCallback(SketchCompleteListener listener) {
        callback = listener;
    }


    public interface SketchCompleteListener {
        void onComplete(Bitmap photoEdit);
    }
}
