/*
 * On click, shares the filtered image by calling shareFilteredImage with the fixed argument 2,
 * which the activity interprets.
 */
package com.pridavia.sketchphotomaker.pencilsketch.artisis.photo.activity;

import android.view.View;

class ToolbarClickListener implements View.OnClickListener {

    final SaveAndShareActivity activity;

    ToolbarClickListener(SaveAndShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareFilteredImage(2);
    }
}
