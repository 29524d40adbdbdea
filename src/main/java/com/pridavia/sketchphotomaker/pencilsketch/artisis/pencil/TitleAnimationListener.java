/*
 * Runs when showUpAnim ends after ImageCrop.animateWithTitle. It plays showDownAnim on the title,
 * hides one view, shows and animates the other, then sets the title text chosen by titleIndex. The
 * index values come from ImageCrop: 2 from setupCropButtons, and 1, 3, 4, 5, 8 and 9 from onClick.
 */
package com.pridavia.sketchphotomaker.pencilsketch.artisis.pencil;

import android.view.View;
import android.view.animation.Animation;

import com.pridavia.sketchphotomaker.pencilsketch.artisis.R;

class TitleAnimationListener implements Animation.AnimationListener {
    final ImageCrop crop;
    final View hideView;
    final View showView;
    final int titleIndex;

    TitleAnimationListener(ImageCrop crop, View hideView, View showView, int titleIndex) {
        this.crop = crop;
        this.hideView = hideView;
        this.showView = showView;
        this.titleIndex = titleIndex;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        this.crop.titleText.startAnimation(this.crop.showDownAnim);
        // The view is hidden only here, after its slide has finished, so it stays on screen while
        // it animates.
        this.hideView.setVisibility(View.GONE);
        this.showView.setVisibility(View.VISIBLE);
        this.showView.startAnimation(this.crop.showDownAnim);
        // Index 2 uses fixed text rather than a string resource, and 9 and any unlisted index show
        // the editor title.
        switch (this.titleIndex) {
            case 1:
                this.crop.titleText.setText(this.crop.getString(R.string.edt_effect));
                return;
            case 2:
                this.crop.titleText.setText("Crop Image");
                return;
            case 3:
                this.crop.titleText.setText(this.crop.getString(R.string.edt_vintage));
                return;
            case 4:
                this.crop.titleText.setText(this.crop.getString(R.string.edt_frame));
                return;
            case 5:
                this.crop.titleText.setText(this.crop.getString(R.string.edt_overlay));
                return;
            case 6:
                this.crop.titleText.setText(this.crop.getString(R.string.edt_reset));
                return;
            case 7:
                this.crop.titleText.setText(this.crop.getString(R.string.edt_border));
                return;
            case 8:
                this.crop.titleText.setText(this.crop.getString(R.string.edt_orientation));
                return;
            case 9:
                this.crop.titleText.setText(this.crop.getString(R.string.edt_editor));
                return;
            default:
                this.crop.titleText.setText(this.crop.getString(R.string.edt_editor));
                return;
        }
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
