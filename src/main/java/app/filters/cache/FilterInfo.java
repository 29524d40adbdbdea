/*
 * Describes one filter entry built from a JSON object and the app assets. Name, version, display
 * and color come from the JSON, and the thumbnail is decoded from an asset named from name and
 * version. getFileName builds the asset URI of a .pb file for a shape code, and the static
 * getSize, also reachable through Companion, returns 540. Opacity, premium and selected are state
 * that callers set after construction.
 */
package app.filters.cache;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

import org.json.JSONObject;

public final class FilterInfo {
    private static int size = 540;
    private static final int MAX_WIDTH = 960;
    private static final int MAX_HEIGHT = 960;
    private static final int MAX_SIZE = 960;
    private static final int SHAPE_RECT = 1;
    private static final int SHAPE_SQUARE = 2;
    private static String ASSET_PREFIX = "file:///android_asset/";

    private String name;
    private String version;
    private String display;
    private String color;
    private Bitmap thumbnail;
    private boolean premium;
    private boolean selected;
    private int opacity;

    public static final FilterInfoConstants Companion = new FilterInfoConstants();

    /**
     * Fields are read in order and any exception is only printed. A missing "color" therefore
     * leaves color and thumbnail null while name, version and display stay set. Opacity starts at
     * 255 either way.
     */
    public FilterInfo(JSONObject obj,  AssetManager assets) {
        opacity = 255;
        try {
            name = obj.getString("name");
            version = obj.getString("version");
            display = obj.getString("display");
            color = obj.getString("color");
            // For name "ink" and version "2", this opens "ink-v2-thumb.png".
            InputStream inputs = assets.open(name + "-v" + version + "-thumb.png");
            Bitmap ims = BitmapFactory.decodeStream(inputs);
            inputs.close();
            thumbnail = ims;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final String getColor() {
        return color;
    }

    public final String getFileName(int type) {
        String qualifier = null;

        switch (type) {
            case SHAPE_RECT:
                qualifier = "rect";
                break;
            case SHAPE_SQUARE:
                qualifier = "square";
                break;
        }

        if (qualifier != null) {
            return ASSET_PREFIX + name + "-v" + version + "-" + qualifier + ".pb";
        }
        return null;
    }

    public final String getName() {
        return name;
    }

    public final int getOpacity() {
        return opacity;
    }

    public final void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    public final boolean isPremium() {
        return premium;
    }

    public final void setPremium(boolean premium) {
        this.premium = premium;
    }

    /**
     * Whether this effect is the one picked in the filter list.
     */
    public final boolean isSelected() {
        return selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final Bitmap getThumbnail() {
        return thumbnail;
    }

    public final String getVersion() {
        return version;
    }

    public static final class FilterInfoConstants {
        public final int getSize() {
            return FilterInfo.getSize();
        }

        private FilterInfoConstants() {
        }
    }

    public static final int getSize() {
        return size;
    }
}
