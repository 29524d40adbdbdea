/*
 * Stores and loads bitmaps as JPEG files in a hidden cache folder on external storage. Each file
 * is named by the MD5 hex of its key, so a given string always maps to the same file name.
 * getInstance lazily creates one shared instance, but the public constructor also allows other
 * instances over the same folder.
 */
package app.filters.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class BitmapDiskCache {

     private static BitmapDiskCache instance = null;
     private File cacheDir = new File(Environment.getExternalStorageDirectory().toString()+"/Sketch Photo/.cache");
    Map<String, String> cache;

    public BitmapDiskCache()
    {
        // The result of mkdirs is ignored; if the folder is missing, saves fail inside
        // FilterRepository and are only printed.
        cacheDir.mkdirs();
        this.cache = new HashMap<>();
    }

    public static BitmapDiskCache getInstance()
    {
        if (instance == null)
        {
            instance = new BitmapDiskCache();
        }
        return instance;
    }

    public Bitmap loadBitmap(String key)
    {
        String imName = cacheDir+"/"+FilterRepository.Companion.md5(key)+".jpg";
        File imageFile = new File(imName);
        if(imageFile.exists())
        {
            // Returns null when no file exists for the key; decodeFile also yields null for a file
            // it cannot decode.
            return BitmapFactory.decodeFile(imName);
        }
        return null;
    }

    public void saveBitmap(String key,Bitmap bitmap)
    {
        String imName = cacheDir+"/"+FilterRepository.Companion.md5(key)+".jpg";
        // This uses quality 90 and a null context, so an existing file is replaced and no media
        // scan is sent.
        FilterRepository.Companion.saveBitmap(bitmap,imName,90,null);
    }


}
