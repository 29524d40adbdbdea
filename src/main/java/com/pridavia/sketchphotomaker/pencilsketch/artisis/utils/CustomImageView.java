/*
 * ImageView that takes bitmaps through the a(Bitmap) callback of the interface it implements and
 * posts each to the UI thread, where it is shown fit-centered with adjusted bounds.
 */
package com.pridavia.sketchphotomaker.pencilsketch.artisis.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CustomImageView extends ImageView implements project.android.imageprocessing.d.a_2.a_3 {

    Activity activity;

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The cast requires inflation with an Activity context; any other Context throws
        // ClassCastException.
        activity = (Activity) context;
    }

    @Override
    public void a(final Bitmap bitmap) {
        activity.runOnUiThread(new BitmapSetTask(bitmap));
    }

    class BitmapSetTask implements Runnable {
        private final Bitmap bitmap;

        BitmapSetTask(final Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public void run() {
            setImageBitmap(bitmap);
            setAdjustViewBounds(true);
            setScaleType(ScaleType.FIT_CENTER);
        }
    }

}
