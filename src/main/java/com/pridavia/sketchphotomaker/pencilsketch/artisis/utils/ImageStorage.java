/*
 * Prepares a folder for saved images under the public Pictures directory, or under the external
 * storage root on pre-Froyo devices or when Pictures is unavailable, and builds timestamped JPEG
 * paths inside it.
 */
package com.pridavia.sketchphotomaker.pencilsketch.artisis.utils;

import android.os.Build;
import android.os.Environment;

import java.io.File;

public class ImageStorage {
    public static File storageDirectory;

    public static void createStorageDirectory() {
        File externalStoragePublicDirectory;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
            externalStoragePublicDirectory = Environment.getExternalStorageDirectory();
        } else {
            externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        }
        // Falls back to the storage root when the Pictures lookup yields null.
        if (externalStoragePublicDirectory == null) {
            externalStoragePublicDirectory = Environment.getExternalStorageDirectory();
        }
        // Always nests the folder under the chosen directory.
        storageDirectory = new File(externalStoragePublicDirectory, "V5PRISMA");
        if (storageDirectory.exists()) {
            storageDirectory.list();
            System.out.println();
        } else {
            storageDirectory.mkdirs();
        }
        System.out.println();
    }

    public static String getNewImagePath() {
        // Returns null until createStorageDirectory has run and the folder exists, for example
        // when mkdirs failed.
        if (storageDirectory == null || !storageDirectory.exists()) {
            return null;
        }
        // A call at 1000 ms yields Editor1000.jpg inside the folder; two calls in the same
        // millisecond get the same path.
        return new File(storageDirectory, "Editor" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }
}
