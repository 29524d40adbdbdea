/*
 * Keeps process-wide static state, the list of FilterInfo entries and a current name. It exposes
 * that state, together with bitmap helpers, through the FilterUtils instance in Companion, whose
 * getters and setters delegate to the static ones. loadFilters fills the list from the
 * filters.json asset. saveBitmap writes JPEG files, which BitmapDiskCache also relies on, and can
 * follow the write with a media scan.
 */
package app.filters.cache;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FilterRepository {
    public static final FilterUtils Companion = new FilterUtils();

    private static String currentName = "";

    private static ArrayList<FilterInfo> filters = new ArrayList<>();

    /**
     * This is a raw type. loadFilters replaces the list object, so a reference taken earlier keeps
     * the old entries.
     */
    public static final ArrayList getFilters() {
        return filters;
    }

    public static final void setFilters(ArrayList list) {
        filters = list;
    }


    public static final class FilterUtils {

        /**
         * Rotation is in degrees, and createBitmap with filtering on builds the rotated copy. If
         * memory runs out, the source is returned unrotated.
         */
        public final Bitmap rotateBitmap(Bitmap src, int rotation) {
            Matrix matrix = new Matrix();
            matrix.setRotate(rotation);
            Bitmap output = null;
            try {
                output = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                output = src;
            }
            return output;
        }

        public final Bitmap scaleBitmap(Bitmap src, int newWidth, int newHeight) {
            // Passing false for filter turns off bilinear filtering while scaling.
            return Bitmap.createScaledBitmap(src, newWidth, newHeight, false);
        }

        public final String md5(String key) {
            try {

                MessageDigest digest = MessageDigest.getInstance("MD5");
                byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
                digest.update(keyBytes);

                byte[] messageDigest = digest.digest();
                StringBuilder hexString = new StringBuilder();

                for (int i = 0; i < messageDigest.length; ++i) {
                    // Masking with 0xff turns a negative byte such as -1 into 255, giving "ff"
                    // instead of a sign-extended string, and padding turns 10 into "0a". A
                    // successful digest therefore gives 32 lowercase hex characters.
                    String hex = Integer.toHexString(messageDigest[i] & 0xff);
                    while (hex.length() < 2) {
                        hex = "0" + hex;
                    }
                    hexString.append(hex);
                }

                return hexString.toString();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                // A missing algorithm gives an empty string instead of an exception.
                return "";
            }
        }

        public final ArrayList<FilterInfo> getFilters() {
            return FilterRepository.getFilters();
        }

        public final void setFilters(ArrayList<FilterInfo> list) {
            FilterRepository.setFilters(list);
        }

        public final void loadFilters(AssetManager assetManager) {
            try {

                InputStream is = assetManager.open("filters.json");
                // The whole asset is read into one buffer sized by available(), with a single read
                // call, and then decoded as UTF-8.
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                Charset charset = Charset.forName("UTF-8");

                String json = new String(buffer, charset);
                JSONArray jsonArray = new JSONArray(json);
                // The list is replaced before entries are parsed. A failure inside the loop keeps
                // the entries added so far, while a failure before this line keeps the previous
                // list.
                setFilters(new ArrayList<FilterInfo>());
                int i = 0;
                for (int length = jsonArray.length(); i < length; ++i) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    FilterInfo info = new FilterInfo(jsonObject, assetManager);
                    getFilters().add(info);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public final void saveBitmap(Bitmap bmp, String path, int quality, Context context) {
            File file = new File(path);
            // An existing file is deleted first, so the save overwrites it; write errors are only
            // printed.
            if (file.exists()) {
                file.delete();
            }

            try {

                FileOutputStream stream = new FileOutputStream(file);
                bmp.compress(Bitmap.CompressFormat.JPEG, quality, stream);
                stream.flush();
                stream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The scan is sent whenever context is non-null, even if writing failed.
            if (context != null) {
                this.scanFile(file, context);
            }

        }

        public final void scanFile(File file, Context context) {
            Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            scanFileIntent.setData(Uri.fromFile(file));
            // This broadcasts the file URI with ACTION_MEDIA_SCANNER_SCAN_FILE so the media
            // scanner indexes the file.
            context.sendBroadcast(scanFileIntent);
        }

        public final String getCurrentName() {
            return FilterRepository.getCurrentName();
        }

        public final void setCurrentName(String name) {
            FilterRepository.setCurrentName(name);
        }

        private FilterUtils() {
        }
    }

    public static final String getCurrentName() {
        return currentName;
    }

    public static final void setCurrentName(String name) {
        currentName = name;
    }

}
