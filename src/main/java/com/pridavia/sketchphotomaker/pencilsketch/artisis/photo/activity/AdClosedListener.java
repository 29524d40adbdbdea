/*
 * Registered on the interstitial by SaveShareClickListener; when a() runs it reloads the
 * interstitial, then takes and saves the collage view's filtered bitmap.
 */
package com.pridavia.sketchphotomaker.pencilsketch.artisis.photo.activity;

class AdClosedListener extends com.google.android.gms.ads.a_2 {

    final SaveShareClickListener owner;

    AdClosedListener(final SaveShareClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        owner.activity.loadInterstitialAd();
        owner.activity.editedBitmap = owner.activity.collageView.getFilteresBitmap();
        owner.activity.saveBitmapToGallery(owner.activity.editedBitmap);
    }
}
