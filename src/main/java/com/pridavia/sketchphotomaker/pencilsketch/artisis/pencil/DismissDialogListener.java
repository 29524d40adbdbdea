/*
 * Closes the dialog it was built with when clicked; the reset dialog's cancel option uses it and
 * leaves the image untouched.
 */
package com.pridavia.sketchphotomaker.pencilsketch.artisis.pencil;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final ImageCrop crop;
    final Dialog dialog;

    DismissDialogListener(ImageCrop crop, Dialog dialog) {
        this.crop = crop;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
