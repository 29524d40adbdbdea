/*
 * Applies a crop-box ratio when one of the ratio buttons built by ImageCrop.setupCropButtons is
 * clicked. The switch key is the button's id, which is its index in the label array, so each case
 * matches the label at that index. Case 0 is Custom and unlocks the ratio, and cases 1 to 12 lock
 * it to the labelled width and height. Any other id leaves the crop view unchanged.
 */
package com.pridavia.sketchphotomaker.pencilsketch.artisis.pencil;

import android.view.View;
import android.widget.Button;

class AspectRatioListener implements View.OnClickListener {
    final ImageCrop crop;
    final Button button;

    AspectRatioListener(ImageCrop crop, Button button) {
        this.crop = crop;
        this.button = button;
    }

    public void onClick(View v) {
        // The stored button is the one this listener was registered on, so its id is the same as
        // the clicked view's.
        switch (this.button.getId()) {
            case 0:
                this.crop.cropView.setFixedAspectRatio(false);
                return;
            case 1:
                this.crop.cropView.setFixedAspectRatio(true);
                this.crop.cropView.setAspectRatio(1, 1);
                return;
            case 2:
                this.crop.cropView.setFixedAspectRatio(true);
                this.crop.cropView.setAspectRatio(2, 1);
                return;
            case 3:
                this.crop.cropView.setFixedAspectRatio(true);
                this.crop.cropView.setAspectRatio(1, 2);
                return;
            case 4:
                this.crop.cropView.setFixedAspectRatio(true);
                // Index 4 is the "3:2" label, so the box is locked to 3 wide by 2 high.
                this.crop.cropView.setAspectRatio(3, 2);
                return;
            case 5:
                this.crop.cropView.setFixedAspectRatio(true);
                this.crop.cropView.setAspectRatio(2, 3);
                return;
            case 6:
                this.crop.cropView.setFixedAspectRatio(true);
                this.crop.cropView.setAspectRatio(4, 3);
                return;
            case 7:
                this.crop.cropView.setFixedAspectRatio(true);
                // Index 7 keeps the label's unreduced 4 and 6, which is the same shape as 2:3.
                this.crop.cropView.setAspectRatio(4, 6);
                return;
            case 8:
                this.crop.cropView.setFixedAspectRatio(true);
                this.crop.cropView.setAspectRatio(4, 5);
                return;
            case 9:
                this.crop.cropView.setFixedAspectRatio(true);
                this.crop.cropView.setAspectRatio(5, 6);
                return;
            case 10:
                this.crop.cropView.setFixedAspectRatio(true);
                this.crop.cropView.setAspectRatio(5, 7);
                return;
            case 11:
                this.crop.cropView.setFixedAspectRatio(true);
                this.crop.cropView.setAspectRatio(9, 16);
                return;
            case 12:
                this.crop.cropView.setFixedAspectRatio(true);
                this.crop.cropView.setAspectRatio(16, 9);
                return;
            default:
                return;
        }
    }
}
