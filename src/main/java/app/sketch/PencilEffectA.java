/*
 * Turns a photo into a pencil sketch by layering blurred copies of it. Blurs of radius strength
 * and 120 are screened with texture drawables and darkened together, and that result is multiplied
 * into a radius-40 detail layer. A line layer is multiplied in, and the detail layer is finally
 * screened onto a layer built from the scaled input. Each blend keeps its second bitmap, which
 * carries on, and the first is recycled right after.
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

public class PencilEffectA extends BaseActivityHandler {
    /**
     * strength is the first blur radius; levelIndex picks the line asset and, in the fallback, the
     * channel filter level.
     */
    int strength, levelIndex;
    private Context context;

    public PencilEffectA(Activity activity, Handler handler) {
        super(activity, handler);
        this.context = activity;

        levelIndex = 2;
        strength = 80;

    }

    public Bitmap applyPencil(Bitmap bitmap) {
        Bitmap scaled = BlendUtils.scale(bitmap, 1.0d);

        BlurFilter blurFilter = new BlurFilter();

        blurFilter.setRadius(strength);
        Bitmap lightLayer = blurFilter.apply(scaled);
        // Both arguments are the same id, so the texture is sketch_6 whatever the bitmap size.
        int textureId = FilterConfig.pickTexture(lightLayer, R.drawable.sketch_6, R.drawable.sketch_6);
        BlendUtils.blendDrawable(context, lightLayer, textureId, PorterDuff.Mode.SCREEN);

        blurFilter.setRadius(120);
        Bitmap mergedLayer = blurFilter.apply(scaled);
        textureId = FilterConfig.pickTexture(mergedLayer, R.drawable.sketch_5, R.drawable.sketch_5);
        BlendUtils.blendDrawable(context, mergedLayer, textureId, PorterDuff.Mode.SCREEN);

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
        BlendUtils.blend(mergedLayer, detailLayer, PorterDuff.Mode.MULTIPLY);
        if (mergedLayer != null && !mergedLayer.isRecycled()) {
            mergedLayer.recycle();
            System.gc();
        }

        // levelIndex 2 selects line2.png.
        String lineMap = FilterConfig.lineMapFilters.get(levelIndex);
        ColorFilter colorFilter;
        // The asset is sized from the short side of the original bitmap; a null result sends the
        // code down the ChannelFilter branch.
        Bitmap lineBitmap = AssetLoader.loadBitmap(context, lineMap, Math.min(bitmap.getWidth(), bitmap.getHeight()));
        if (lineBitmap == null) {
            ChannelFilter channelFilter = new ChannelFilter();
            channelFilter.setLevel(levelIndex);
            // The fallback filters the original bitmap, not the scaled copy.
            Bitmap channelBitmap = channelFilter.apply(bitmap);

            colorFilter = new ColorFilter();
            Bitmap lineLayer = colorFilter.apply(channelBitmap);

            BlendUtils.blend(lineLayer, detailLayer, PorterDuff.Mode.MULTIPLY);
            if (lineLayer != null && !lineLayer.isRecycled()) {
                lineLayer.recycle();
                System.gc();
            }

            // Both branches end the same way: detailLayer is screened onto this new layer and then
            // recycled, and the layer is returned.
            Bitmap result = BlendUtils.createLayer(scaled, 90);
            BlendUtils.blend(detailLayer, result, PorterDuff.Mode.SCREEN);

            if (detailLayer != null && !detailLayer.isRecycled()) {
                detailLayer.recycle();
                System.gc();
            }
            System.gc();
            return result;
        } else {
            colorFilter = new ColorFilter();
            // The loaded asset takes the place of the channel filter output; everything after this
            // matches the other branch.
            Bitmap lineLayer = colorFilter.apply(lineBitmap);

            BlendUtils.blend(lineLayer, detailLayer, PorterDuff.Mode.MULTIPLY);
            if (lineLayer != null && !lineLayer.isRecycled()) {
                lineLayer.recycle();
                System.gc();
            }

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
}
