/*
 * On click, either calls the interstitial's b() or saves the filtered bitmap at once, then
 * requests a new ad, registers AdClosedListener to save later, and starts background cache
 * cleanup.
 */
package com.pridavia.sketchphotomaker.pencilsketch.artisis.photo.activity;

import android.view.View;

class SaveShareClickListener implements View.OnClickListener {

    final SaveAndShareActivity activity;

    SaveShareClickListener(SaveAndShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // When a() returns true, saving is left to AdClosedListener; otherwise it happens here, on
        // the UI thread that delivers clicks.
        if (activity.adInterstitial.a()) {
            activity.adInterstitial.b();
        } else {
            activity.editedBitmap = activity.collageView.getFilteresBitmap();
            activity.saveBitmapToGallery(activity.editedBitmap);
        }
        final com.google.android.gms.ads.c_2.a_2 adRequestBuilder = new com.google.android.gms.ads.c_2.a_2();
        adRequestBuilder.b("YOUR_TEST_DEVICE_ID");
        final com.google.android.gms.ads.c_2 adRequest = adRequestBuilder.a();
        activity.adInterstitial.a(adRequest);
        activity.adInterstitial.a(new AdClosedListener(this));
        new Thread(new CacheCleanupTask(this)).start();
    }
}
