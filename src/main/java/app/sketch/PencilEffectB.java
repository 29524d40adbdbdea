/*
 * Builds a pencil sketch from blurs of radius strength (80) and 120, which are screened with
 * textures sketch_7 and sketch_8 and darkened together. The result is multiplied into a radius-40
 * detail layer, which is then multiplied with a line layer and screened onto a layer built from
 * the scaled input. The line source is picked first, and one shared tail of color filtering and
 * blending follows, with each blended-away bitmap recycled.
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
import app.sketch.imaging.ChannelFilter;
import app.sketch.imaging.ColorFilter;

import com.pridavia.sketchphotomaker.pencilsketch.artisis.R;
import com.pridavia.sketchphotomaker.pencilsketch.artisis.pencil.handler.BaseActivityHandler;

/**
 * Uses the same layering as PencilEffectA but with different textures.
 */
public class PencilEffectB extends BaseActivityHandler {
    int strength, levelIndex;
    private Context context;

    public PencilEffectB(Activity activity, Handler handler) {
        super(activity, handler);
        this.context = activity;

        levelIndex = 2;
        strength = 80;
    }

    public Bitmap applyPencil(Bitmap bitmap) {
        Bitmap scaled = BlendUtils.scale(bitmap, 1d);

        BlurFilter blurFilter = new BlurFilter();

        blurFilter.setRadius(strength);
        Bitmap lightLayer = blurFilter.apply(scaled);
        int textureId = FilterConfig.pickTexture(lightLayer, R.drawable.sketch_7, R.drawable.sketch_7);
        BlendUtils.blendDrawable(context, lightLayer, textureId, PorterDuff.Mode.SCREEN);

        blurFilter.setRadius(120);
        Bitmap mergedLayer = blurFilter.apply(scaled);
        textureId = FilterConfig.pickTexture(mergedLayer, R.drawable.sketch_8, R.drawable.sketch_8);
        BlendUtils.blendDrawable(context, mergedLayer, textureId, PorterDuff.Mode.SCREEN);

        // mergedLayer keeps the darkened combination; lightLayer is no longer needed after this.
        BlendUtils.blend(lightLayer, mergedLayer, PorterDuff.Mode.DARKEN);
        if (lightLayer != null && !lightLayer.isRecycled()) {
            lightLayer.recycle();
            System.gc();
        }

        blurFilter.setRadius(40);
        Bitmap detailLayer = blurFilter.apply(scaled);
        textureId = FilterConfig.pickTexture(detailLayer, R.drawable.sketch_1, R.drawable.sketch_1);
        BlendUtils.blendDrawable(context, detailLayer, textureId, PorterDuff.Mode.SCREEN);
        BlendUtils.adjustLevel(detailLayer, 50.0F);
        // The merged layer ends up in detailLayer, which carries every later step.
        BlendUtils.blend(mergedLayer, detailLayer, PorterDuff.Mode.MULTIPLY);
        if (mergedLayer != null && !mergedLayer.isRecycled()) {
            mergedLayer.recycle();
            System.gc();
        }

        // Key 2 of lineMapFilters names line2.png; the asset is sized from the original bitmap's
        // short side.
        String lineMap = FilterConfig.lineMapFilters.get(levelIndex);
        ColorFilter colorFilter;
        Bitmap lineBitmap = AssetLoader.loadBitmap(context, lineMap, Math.min(bitmap.getWidth(), bitmap.getHeight()));
        if (lineBitmap == null) {
            // Unlike PencilEffectA, no level is set on the channel filter.
            ChannelFilter channelFilter = new ChannelFilter();
            // When the asset fails to load, the channel filter's output of the original bitmap
            // takes its place, so both sources share the steps below.
            lineBitmap = channelFilter.apply(bitmap);
        }

        colorFilter = new ColorFilter();
        Bitmap lineLayer = colorFilter.apply(lineBitmap);

        BlendUtils.blend(lineLayer, detailLayer, PorterDuff.Mode.MULTIPLY);
        if (lineLayer != null && !lineLayer.isRecycled()) {
            lineLayer.recycle();
            System.gc();
        }

        // detailLayer is screened onto this new layer, which is what the caller receives.
        Bitmap result = BlendUtils.createLayer(scaled, 90);
        BlendUtils.blend(detailLayer, result, PorterDuff.Mode.SCREEN);

        if (detailLayer != null && !detailLayer.isRecycled()) {
            detailLayer.recycle();
            System.gc();
        }
        System.gc();
        return result;
    }
}
