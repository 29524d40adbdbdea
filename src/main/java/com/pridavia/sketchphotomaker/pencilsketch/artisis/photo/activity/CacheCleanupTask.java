/*
 * Runs on a background thread started by SaveShareClickListener, deleting the activity's temporary
 * image file and then every entry in the hidden .cache folder under external storage.
 */
package com.pridavia.sketchphotomaker.pencilsketch.artisis.photo.activity;

import android.os.Environment;
import android.util.Log;

import java.io.File;

class CacheCleanupTask implements Runnable {

    final SaveShareClickListener owner;

    CacheCleanupTask(final SaveShareClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            // A null imageUri or path throws here; the exception is only logged, so the folder
            // cleanup still runs.
            final String path = owner.activity.imageUri.getPath();
            final File f = new File(path);
            f.delete();
        } catch (Exception e) {
            Log.e("DeletingError", e.getMessage());
        }
        final String path = Environment.getExternalStorageDirectory()
                                       .toString() + "/Sketch Photo/.cache";
        final File file = new File(path);
        // listFiles returns null when the folder is absent, so the loop below throws and the catch
        // logs it.
        File[] files = file.listFiles();
        try {
            for (int i = 0; i < files.length; i++) {
                if (files[i].exists()) {
                    files[i].delete();
                }
            }
        } catch (Exception e) {
            Log.e("DeletingFiles", e.getMessage());
        }
    }
}
