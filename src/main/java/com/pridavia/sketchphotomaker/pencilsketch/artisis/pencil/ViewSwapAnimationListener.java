/*
 * Listener for ImageCrop's shared hideAnim. It keeps the outgoing view visible while hideAnim
 * plays, then hides it and slides the incoming view in with slideInAnim.
 */
package com.pridavia.sketchphotomaker.pencilsketch.artisis.pencil;

import android.view.View;
import android.view.animation.Animation;

class ViewSwapAnimationListener implements Animation.AnimationListener {
    final ImageCrop crop;
    final View hideView;
    final View showView;

    ViewSwapAnimationListener(ImageCrop crop, View hideView, View showView) {
        this.crop = crop;
        this.hideView = hideView;
        this.showView = showView;
    }

    public void onAnimationStart(Animation animation) {
        // This forces the view visible even if it was hidden, so the hide animation can be seen.
        this.hideView.setVisibility(View.VISIBLE);
    }

    public void onAnimationEnd(Animation animation) {
        this.hideView.setVisibility(View.GONE);
        this.showView.startAnimation(this.crop.slideInAnim);
        this.showView.setVisibility(View.VISIBLE);
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
