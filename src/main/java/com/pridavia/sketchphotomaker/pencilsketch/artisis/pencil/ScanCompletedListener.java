/*
 * Receives the media scanner's completion callback that saveBitmap requests, and does nothing with
 * it.
 */
package com.pridavia.sketchphotomaker.pencilsketch.artisis.pencil;

import android.media.MediaScannerConnection;
import android.net.Uri;

class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    final ImageCrop crop;

    ScanCompletedListener(ImageCrop crop) {
        this.crop = crop;
    }

    public void onScanCompleted(String path, Uri uri) {
    }
}
