/*
 * Produces a sketch from two blurred layers only. Blurs of radius strength (70) and 140 are
 * screened with textures and darkened into mergedLayer, a line layer is multiplied into it, and
 * mergedLayer itself is returned. The line source is the lineMapEffects asset for levelIndex or,
 * when that fails to load, StrokeFilter at the same level on the original bitmap.
 */
package app.sketch;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Handler;

import app.sketch.assets.AssetLoader;
import app.sketch.imaging.BlendUtils;
import app.sketch.imaging.BlurFilter;
import app.sketch.imaging.ColorFilter;
import app.sketch.imaging.StrokeFilter;

import com.pridavia.sketchphotomaker.pencilsketch.artisis.R;
import com.pridavia.sketchphotomaker.pencilsketch.artisis.pencil.handler.BaseActivityHandler;

public class PencilEffectC extends BaseActivityHandler {
    /**
     * levelIndex 6 serves both as the lineMapEffects key and as the StrokeFilter level.
     */
    int strength, levelIndex;
    private Context context;

    public PencilEffectC(Activity activity, Handler handler) {
        super(activity, handler);
        this.context = activity;
        levelIndex = 6;
        strength = 70;

    }

    public Bitmap applyPencil(Bitmap bitmap) {
        Bitmap scaled = BlendUtils.scale(bitmap, 1.0);


        BlurFilter blurFilter = new BlurFilter();

        blurFilter.setRadius(strength);
        Bitmap lightLayer = blurFilter.apply(scaled);
        int textureId = FilterConfig.pickTexture(lightLayer, R.drawable.sketch_3, R.drawable.sketch_3);
        BlendUtils.blendDrawable(context, lightLayer, textureId, PorterDuff.Mode.SCREEN);

        blurFilter.setRadius(140);
        Bitmap mergedLayer = blurFilter.apply(scaled);
        textureId = FilterConfig.pickTexture(mergedLayer, R.drawable.sketch_5, R.drawable.sketch_5);
        BlendUtils.blendDrawable(context, mergedLayer, textureId, PorterDuff.Mode.SCREEN);

        BlendUtils.blend(lightLayer, mergedLayer, PorterDuff.Mode.DARKEN);
        // lightLayer is only a source for the darken blend, so it is recycled right away.
        lightLayer.recycle();

        ColorFilter colorFilter;

        // Key 6 exists only in lineMapEffects, where it names line.png.
        String lineMap = FilterConfig.lineMapEffects.get(levelIndex);
        Bitmap lineBitmap = AssetLoader.loadBitmap(context, lineMap, Math.min(bitmap.getWidth(), bitmap.getHeight()));
        if (lineBitmap == null) {
            StrokeFilter strokeFilter = new StrokeFilter();
            strokeFilter.setLevel(levelIndex);
            Bitmap strokeBitmap = strokeFilter.apply(bitmap);

            colorFilter = new ColorFilter();
            Bitmap lineLayer = colorFilter.apply(strokeBitmap);

            BlendUtils.blend(lineLayer, mergedLayer, PorterDuff.Mode.MULTIPLY);
            lineLayer.recycle();
            System.gc();
            // The caller gets mergedLayer itself, now holding the multiplied lines.
            return mergedLayer;

        } else {
            colorFilter = new ColorFilter();
            Bitmap lineLayer = colorFilter.apply(lineBitmap);

            BlendUtils.blend(lineLayer, mergedLayer, PorterDuff.Mode.MULTIPLY);
            lineLayer.recycle();
            System.gc();
            return mergedLayer;
        }

    }
}
