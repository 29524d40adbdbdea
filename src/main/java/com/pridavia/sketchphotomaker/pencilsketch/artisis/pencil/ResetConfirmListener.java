/*
 * Reloads the original image when the reset dialog's yes option is clicked. It reruns the EXIF,
 * sizing and decode steps of LoadImageTask, replaces ImageCrop.currentBitmap and then recycles the
 * old bitmap. With no image path it only shows a toast and leaves the dialog open.
 */
package com.pridavia.sketchphotomaker.pencilsketch.artisis.pencil;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

class ResetConfirmListener implements View.OnClickListener {
    final ImageCrop crop;
    final Dialog dialog;

    ResetConfirmListener(ImageCrop crop, Dialog dialog) {
        this.crop = crop;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        // The old reference is kept so it is recycled only after the new bitmap is in place.
        Bitmap oldBitmap = ImageCrop.currentBitmap;
        if (this.crop.imagePath != null) {
            this.dialog.dismiss();
            this.crop.orientation = this.crop.getExifRotation(this.crop.imagePath);
            this.crop.computeTargetSize(this.crop.imagePath, this.crop.maxResolution);
            ImageCrop.currentBitmap = this.crop.loadScaledBitmap(this.crop.imagePath, this.crop.orientation.floatValue());
            Toast.makeText(this.crop.getApplicationContext(), "Your original image is back !!!", Toast.LENGTH_SHORT).show();
            if (oldBitmap != null && !oldBitmap.isRecycled()) {
                oldBitmap.recycle();
                System.gc();
                return;
            }
            return;
        }
        Toast.makeText(this.crop.getApplicationContext(), "Invalid image path.", Toast.LENGTH_SHORT).show();
    }
}
