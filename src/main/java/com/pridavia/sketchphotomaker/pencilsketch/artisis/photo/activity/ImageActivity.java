package com.pridavia.sketchphotomaker.pencilsketch.artisis.photo.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import app.filter.sketch.BlackboardDefaultFilter;
import app.filter.sketch.BoldSketchFilter;
import app.filter.sketch.CarbonTextureHolder;
import app.filter.sketch.ChalkFilter;
import app.filter.sketch.ColorPencilDefaultFilter;
import app.filter.sketch.DarkLinesFilter;
import app.filter.sketch.DollerTextureFilter;
import app.filter.sketch.DrawingToolFilter;
import app.filter.sketch.DrawingToolSoftFilter;
import app.filter.sketch.FilterHolder;
import app.filter.sketch.FilterListener;
import app.filter.sketch.OverlaySketchFilter;
import app.filter.sketch.PencilSketchDefaultFilter;
import app.filter.sketch.PrismaDefaultFilter;
import app.filter.sketch.SimpleFilterHolder;
import app.filter.sketch.SketchBlendFilter;
import app.filter.sketch.SketchShadeFilter;
import app.filter.sketch.SoftSketchFilter;
import app.filter.sketch.StrokeFilter;
import app.filters.cache.BitmapDiskCache;
import app.filters.cache.FilterInfo;
import app.filters.cache.FilterRepository;
import app.fragment.filter.edit.ImageEditFilterFragment;
import app.sketch.PencilEffectA;
import app.sketch.PencilEffectB;
import app.sketch.PencilEffectC;
import app.sketch.PencilSketchFilter;

import com.pridavia.sketchphotomaker.pencilsketch.artisis.R;
import com.pridavia.sketchphotomaker.pencilsketch.artisis.pencil.handler.ActivityHolder;
import com.pridavia.sketchphotomaker.pencilsketch.artisis.photo.BlurView;
import com.pridavia.sketchphotomaker.pencilsketch.artisis.utils.CustomImageView;

import java.io.File;

/**
 * The editor: sketches the photo from the "path" extra, reveals it with the drawing hand, then
 * shows what the filter list picks, at the slider's strength, grey unless the colour box is on.
 */
public class ImageActivity extends Activity implements FilterListener, BlurView.SketchCompleteListener,
        project.android.imageprocessing.d.a_2.a_3 {
    /**
     * Set once the reveal has finished; the filter list asks the user to wait until then.
     */
    public static boolean sketchReady = false;

    CustomImageView imageView;
    BlurView blurView;
    ActivityHolder handler;
    Bitmap photo;
    Bitmap sketch;
    /**
     * What the picked filter row gave, before strength, colour and effect are applied.
     */
    Bitmap result;
    /**
     * What showResult last drew, and what save writes.
     */
    Bitmap shown;
    String resultKey;
    FilterInfo effect;
    FilterHolder[] holders;
    /**
     * Paint alpha for the result, 0 to 255. At 255 the result covers the photo wherever it is
     * opaque.
     */
    int strength = 255;
    /**
     * True keeps the result's colour in showResult. It is set from the colour box.
     */
    boolean saveRequested = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is static and shared, so each new editor clears what the previous one left.
        sketchReady = false;
        photo = BitmapFactory.decodeFile(getIntent().getStringExtra("path"));
        // decodeFile gives null both for a missing file and for one it cannot decode. The screen
        // closes before any view is set.
        if (photo == null) {
            Toast.makeText(getApplicationContext(), "Unsupported media file.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        setContentView(R.layout.activity_image);
        imageView = (CustomImageView) findViewById(R.id.image_view);
        blurView = (BlurView) findViewById(R.id.blur_view);
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        // Loaded before any effect row can be picked, since onPositionChanged reads this list by
        // position.
        FilterRepository.Companion.loadFilters(getAssets());
        getFragmentManager().beginTransaction()
                .add(R.id.filter_container, new ImageEditFilterFragment(this, imageView, photo)).commit();

        // Created before the worker thread, which posts its result through it.
        handler = new ActivityHolder(this, this);
        final PencilSketchFilter sketchFilter = new PencilSketchFilter(this, handler);
        // The sketch is drawn off the main thread; the reveal starts back on it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on the worker thread and only reads the photo.
                final Bitmap drawn = sketchFilter.applySketch(photo);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Assigned on the main thread, where row 0 later reads it.
                        sketch = drawn;
                        blurView.setSketchCompleteCallback(ImageActivity.this);
                        // A transparent bitmap of the sketch's size is passed along with the
                        // sketch.
                        blurView.setImages(Bitmap.createBitmap(drawn.getWidth(), drawn.getHeight(), Bitmap.Config.ARGB_8888), drawn);
                    }
                });
            }
        }).start();
    }

    /**
     * The reveal calls this once it is done; only the first call counts.
     */
    @Override
    public void onComplete(Bitmap photoEdit) {
        // The reveal's bitmap becomes the first result. Only from now on do save and the colour
        // box take effect.
        if (!sketchReady) {
            blurView.setVisibility(View.GONE);
            result = photoEdit;
            sketchReady = true;
            showResult();
        }
    }

    /**
     * A filter row: 0 is the sketch, 1 to 4 the CPU effects on the photo, 5 to 22 the GPU filters.
     * Each result is kept in the disk cache and read back when the row is picked again.
     */
    @Override
    public void onFilterSelected(int filterId) {
        effect = null;
        // Row 0 needs no work and skips the cache.
        if (filterId == 0) {
            result = sketch;
            showResult();
            return;
        }
        // The key is the path and the row, so the same photo and row read back the stored result.
        // Strength, colour and effect are applied later and are never cached.
        resultKey = getIntent().getStringExtra("path") + ":" + filterId;
        Bitmap cached = BitmapDiskCache.getInstance().loadBitmap(resultKey);
        if (cached != null) {
            result = cached;
            showResult();
        } else if (filterId <= 4) {
            // These run on the calling thread and hand their bitmap straight to a(Bitmap), which
            // caches it under resultKey.
            a(filterId == 1 ? new PencilSketchFilter(this, handler).applySketch(photo)
                    : filterId == 2 ? new PencilEffectA(this, handler).applyPencil(photo)
                    : filterId == 3 ? new PencilEffectB(this, handler).applyPencil(photo)
                    : new PencilEffectC(this, handler).applyPencil(photo));
        } else {
            // Rows 5 to 22 index the array from 0: row 5 is SimpleFilterHolder and row 22 is
            // StrokeFilter. A row above 22 is out of range.
            project.android.imageprocessing.a.a_2 filter = filterHolders()[filterId - 5].getFilter();
            project.android.imageprocessing.c.b_2 input = new project.android.imageprocessing.c.b_2(photo);
            input.a(filter);
            input.a();
        }
    }

    private FilterHolder[] filterHolders() {
        // Built on the first GPU row and kept, so each filter is connected to the endpoint only
        // once.
        if (holders == null) {
            holders = new FilterHolder[]{new SimpleFilterHolder(this), new CarbonTextureHolder(this),
                    new BlackboardDefaultFilter(this), new BoldSketchFilter(this), new ChalkFilter(this),
                    new ColorPencilDefaultFilter(this), new DarkLinesFilter(this), new DollerTextureFilter(this),
                    new DrawingToolFilter(this), new DrawingToolSoftFilter(this), new OverlaySketchFilter(this),
                    new PencilSketchDefaultFilter(), new app.filter.sketch.PencilSketchFilter(this),
                    new PrismaDefaultFilter(this), new SketchBlendFilter(this), new SketchShadeFilter(this),
                    new SoftSketchFilter(), new StrokeFilter(this)};
            // Every graph ends in one endpoint that hands the finished frame to a(Bitmap).
            project.android.imageprocessing.d.a_2 endpoint = new project.android.imageprocessing.d.a_2(this);
            for (FilterHolder holder : holders) {
                holder.getFilter().a(endpoint);
            }
        }
        return holders;
    }

    /**
     * A filter's finished frame, from the CPU effects or the renderer's endpoint.
     */
    @Override
    public void a(Bitmap bitmap) {
        result = bitmap;
        // Caches the raw result, before strength, colour and effect are applied.
        BitmapDiskCache.getInstance().saveBitmap(resultKey, bitmap);
        showResult();
    }

    /**
     * An effect row tints the shown result with the effect's colour.
     */
    @Override
    public void onPositionChanged(int pos) {
        // pos indexes FilterRepository's list as loaded in onCreate.
        effect = FilterRepository.Companion.getFilters().get(pos);
        FilterRepository.Companion.setCurrentName(effect.getName());
        showResult();
    }

    /**
     * The slider: the effect's opacity while one is picked, else the result's strength over the
     * photo.
     */
    @Override
    public void onProgress(int progress) {
        if (effect != null) {
            // While an effect is picked, strength keeps its last value.
            effect.setOpacity(progress);
        } else {
            strength = progress;
        }
        showResult();
    }

    /**
     * The colour box's click: the result follows the box.
     */
    @Override
    public void onColorToggled() {
        CheckBox colorBox = (CheckBox) findViewById(R.id.colorSketch);
        // The click changes nothing before the reveal ends or when the layout has no box.
        if (sketchReady && colorBox != null) {
            // A checked box keeps the result's colour in showResult.
            saveRequested = colorBox.isChecked();
            showResult();
        }
    }

    public void setSaveRequested(boolean saveRequested) {
        this.saveRequested = saveRequested;
    }

    /**
     * Draws the result over the photo at the slider's strength, grey unless colour is on, then the
     * effect's colour at its opacity.
     */
    void showResult() {
        // A fresh copy of the photo on every call, so strength and effects never stack.
        shown = photo.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(shown);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        if (!saveRequested) {
            ColorMatrix grey = new ColorMatrix();
            grey.setSaturation(0);
            paint.setColorFilter(new ColorMatrixColorFilter(grey));
        }
        paint.setAlpha(strength);
        // The result is stretched over the whole photo, whatever its own size.
        canvas.drawBitmap(result, null, new Rect(0, 0, shown.getWidth(), shown.getHeight()), paint);
        // getOpacity() becomes the alpha byte and getColor()'s own alpha is dropped, so opacity
        // 128 draws the colour at about half strength.
        if (effect != null) {
            // Darken keeps the lines and turns the light paper toward the colour.
            canvas.drawColor((effect.getOpacity() << 24) | (Color.parseColor(effect.getColor()) & 0xFFFFFF), PorterDuff.Mode.DARKEN);
        }
        imageView.a(shown);
    }

    /**
     * Writes what is shown to a file and opens the save and share screen on it.
     */
    void save() {
        // Saving waits until the reveal has finished.
        if (sketchReady) {
            // A fixed name in the cache directory, so every save uses the same file.
            File file = new File(getCacheDir(), "sketch_result.jpg");
            FilterRepository.Companion.saveBitmap(shown, file.getAbsolutePath(), 100, null);
            startActivity(new Intent(this, SaveAndShareActivity.class).setData(Uri.fromFile(file)));
        } else {
            Toast.makeText(this, "Please Wait", Toast.LENGTH_SHORT).show();
        }
    }
}
