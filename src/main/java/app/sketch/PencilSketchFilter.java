/*
 * Turns a bitmap into a pencil-sketch image by blending three blurred, textured layers and then
 * multiplying a line or channel layer on top. Each blur starts from the same scaled source and has
 * a drawable texture screened onto it. Bitmaps between steps are recycled once their last blend
 * has run. The fields intensity and filterIndex set the first blur radius and which line map or
 * channel level is used.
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

public class PencilSketchFilter extends BaseActivityHandler
{
    /**
     * The activity, passed to the blend and asset loaders to reach drawables and asset files.
     */
    private Context context;

	public PencilSketchFilter(Activity activity, Handler handler)
    {
		super(activity, handler);
        context = activity;
	}

	public Bitmap applySketch(Bitmap src)
	{
		Bitmap result = BlendUtils.scale(src, 1.0);

        // 应用模糊过滤器
		BlurFilter blurFilter = new BlurFilter();
		// The first layer uses intensity (80 by default) as its radius; the later layers use fixed
		// radii of 120 and 40.
		blurFilter.setRadius(intensity);

		Bitmap blurBitmap = blurFilter.apply(result);

		// 1.应用沙粒效果
        PorterDuff.Mode mode;
		int backgroundTexture; // 背景图像
		backgroundTexture = FilterConfig.pickTexture(blurBitmap, R.drawable.sketch_6, R.drawable.sketch_6);
        mode = PorterDuff.Mode.SCREEN;
		BlendUtils.blendDrawable(context, blurBitmap, backgroundTexture, mode);

        // 2.将加深的图片和当前图像进行处理
        // 应用模糊过滤器
		blurFilter.setRadius(120);
		Bitmap cloneBlurBitmap = blurFilter.apply(result);

        // 应用沙粒效果
		backgroundTexture = FilterConfig.pickTexture(cloneBlurBitmap, R.drawable.sketch_5, R.drawable.sketch_5);
        mode = PorterDuff.Mode.SCREEN;
		BlendUtils.blendDrawable(context, cloneBlurBitmap, backgroundTexture, mode);

        // 将加深的图片和当前图像进行处理
        // 应用模式
        mode = PorterDuff.Mode.DARKEN;
		// blurBitmap is recycled just below, so this is its last use; cloneBlurBitmap carries on
		// as the darkened layer.
		BlendUtils.blend(blurBitmap, cloneBlurBitmap, mode);

        // 回收中间图像
		if (blurBitmap != null && !blurBitmap.isRecycled())
        {
			blurBitmap.recycle();
			System.gc();
		}

        // 3.将高亮度的图片和当前图像进行处理
        // 应用模糊过滤器
		blurFilter.setRadius(40);
		// secondBitmap is the second argument of every later blend and is the bitmap returned, so
		// it holds the final image.
		Bitmap secondBitmap = blurFilter.apply(result);
        // 应用沙粒效果
		backgroundTexture = FilterConfig.pickTexture(secondBitmap, R.drawable.sketch_1, R.drawable.sketch_1);
        mode = PorterDuff.Mode.SCREEN;
        BlendUtils.blendDrawable(context, secondBitmap, backgroundTexture, mode);

		BlendUtils.adjustLevel(secondBitmap, 50.0f);

        // 将高亮度的图片和当前图像进行处理
		mode = PorterDuff.Mode.MULTIPLY;
        BlendUtils.blend(cloneBlurBitmap, secondBitmap, mode);

        // recycle
		cloneBlurBitmap.recycle();

		// 应用影响过滤器
		Bitmap lineBitmap;
        Bitmap colorBitmap;
		String fileName = FilterConfig.lineMapFilters.get(filterIndex);
        // Assets are loaded at the shorter side of the source, e.g. 1080 for a 1080x1920 photo.
        int size = Math.min(src.getWidth(), src.getHeight());
		lineBitmap = AssetLoader.loadBitmap(context, fileName, size);
		// When no line map loads, a channel filter at level filterIndex on the original source,
		// then the colour filter, builds the overlay instead.
		if (lineBitmap == null)
        {
            ChannelFilter filter = new ChannelFilter();
            filter.setLevel(filterIndex);
            Bitmap channelBitmap = filter.apply(src);
			colorBitmap = new ColorFilter().apply(channelBitmap);
		}
		else
        {
            ColorFilter filter = new ColorFilter();
			colorBitmap = filter.apply(lineBitmap);
		}
        mode = PorterDuff.Mode.MULTIPLY;
        BlendUtils.blend(colorBitmap, secondBitmap, mode);
        colorBitmap.recycle();
        System.gc();

        return secondBitmap;
	}

    /**
     * The default 2 picks entry 2 of lineMapFilters, and channel level 2 in the fallback.
     */
    int filterIndex = 2;
    int intensity = 80;
}
