/*
 * On click, shows the unedited source bitmap in the collage view; only the display changes, and
 * editedBitmap is left as it was.
 */
package com.pridavia.sketchphotomaker.pencilsketch.artisis.photo.activity;

import android.view.View;

class OriginalImageClickListener implements View.OnClickListener {

    final SaveAndShareActivity activity;

    OriginalImageClickListener(SaveAndShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.collageView.setImageBitmap(activity.sourceBitmap);
    }
}
