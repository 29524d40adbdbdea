/*
 * Drives the editor screen through its sketch reveal, filter and effect rows, slider, colour box,
 * save and favourites. start writes a PNG and brings ImageActivity up on its path. reveal waits
 * for editor.sketch, then draws blurView until the static sketchReady is set. tap lays out the
 * filter list and clicks a row by adapter position, slide calls the seek bar's listener directly,
 * and shownPixel idles before it reads editor.shown. Favourites persist in the "favourite_filter"
 * SharedPreferences, which the last test reads across two activity starts.
 */
package com.pridavia.sketchphotomaker.pencilsketch.artisis.photo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;

import app.filters.cache.BitmapDiskCache;

import com.pridavia.sketchphotomaker.pencilsketch.artisis.R;
import com.pridavia.sketchphotomaker.pencilsketch.artisis.photo.BlurView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ImageActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Starts the editor on a dark square on a light ground.
     */
    ActivityController<ImageActivity> start() throws Exception {
        // The 240 pixel width is what the result and the saved file are checked against later.
        Bitmap bitmap = Bitmap.createBitmap(240, 180, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(225, 215, 200));
        // The dark block spans (70,50) to (170,130). The centre pixel (120,90) falls inside it and
        // (10,10) falls on the light ground.
        canvas.clipRect(70, 50, 170, 130);
        canvas.drawColor(Color.rgb(40, 60, 120));
        File file = new File(folder.getRoot(), "photo.png");
        FileOutputStream out = new FileOutputStream(file);
        // PNG is lossless, so the photo's pixels can be compared exactly.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageActivity.class).putExtra("path", file.getPath());
        return Robolectric.buildActivity(ImageActivity.class, intent).setup();
    }

    /**
     * Waits for the sketch, then plays the display's part until the reveal is done.
     */
    static void reveal(ImageActivity editor) throws Exception {
        // This polls up to 3000 times at 10 ms, about 30 seconds, for editor.sketch. Each idle
        // runs work that other threads have posted to the main thread.
        for (int i = 0; i < 3000 && editor.sketch == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The canvas is thrown away, because drawing blurView is what moves its reveal forward.
        Canvas canvas = new Canvas(Bitmap.createBitmap(240, 180, Bitmap.Config.ARGB_8888));
        // Up to 5000 frames of 16 ms, about 80 simulated seconds, are allowed for the static
        // sketchReady to turn true.
        for (int i = 0; i < 5000 && !ImageActivity.sketchReady; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            editor.blurView.draw(canvas);
        }
    }

    /**
     * Taps the row at an adapter position: 0 none, 1 to 10 effects, then favourites, the separator
     * and filters 1 to 22.
     */
    static void tap(ImageActivity editor, int position) {
        RecyclerView list = (RecyclerView) editor.findViewById(R.id.filter_listView);
        // Scrolling alone binds nothing in Robolectric. An exact 800 by 80 measure and layout
        // makes the list create the holder for that position, so findViewHolderForAdapterPosition
        // does not return null.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 80);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void slide(ImageActivity editor, int progress) {
        SeekBar slider = (SeekBar) editor.findViewById(R.id.sketchValue);
        // The listener is called with fromUser true, as a drag would call it. The bar's own
        // progress is left unchanged.
        shadowOf(slider).getOnSeekBarChangeListener().onProgressChanged(slider, progress, true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int shownPixel(ImageActivity editor, int x, int y) {
        // Idling first applies any pending redraw of shown before the pixel is read.
        shadowOf(Looper.getMainLooper()).idle();
        return editor.shown.getPixel(x, y);
    }

    @Test
    public void revealShowsSketchThenRowsPickFilterAndEffect() throws Exception {
        ImageActivity editor = start().get();
        // With no favourites, position 11 is the separator and filter n sits at 11 + n, so 12 is
        // filter 1. Tapping it before the reveal ends must only show "Please Wait".
        tap(editor, 12);
        assertEquals("Please Wait", ShadowToast.getTextOfLatestToast());

        reveal(editor);
        assertTrue(ImageActivity.sketchReady);
        assertEquals(View.GONE, editor.blurView.getVisibility());
        // After the reveal, result must equal the sketch, paper pixels must be grey, and the
        // ImageView must display the very bitmap held in shown.
        assertTrue(editor.sketch.sameAs(editor.result));
        int paper = shownPixel(editor, 10, 10);
        assertEquals(Color.red(paper), Color.blue(paper));
        assertSame(editor.shown, ((BitmapDrawable) editor.imageView.getDrawable()).getBitmap());

        // Filter 2 at position 13 must change result while keeping the width of 240.
        tap(editor, 13);
        assertFalse(editor.sketch.sameAs(editor.result));
        assertEquals(240, editor.result.getWidth());

        // Effect row 1 tints the paper, with red more than 20 above blue, and slider 0 must bring
        // back the exact paper pixel.
        tap(editor, 1);
        int tinted = shownPixel(editor, 10, 10);
        assertTrue(Color.red(tinted) > Color.blue(tinted) + 20);
        slide(editor, 0);
        assertEquals(paper, shownPixel(editor, 10, 10));

        // Save hands the result to SaveAndShareActivity as a file Uri, and a decoded width of 240
        // shows the full size was written.
        editor.findViewById(R.id.btn_save).performClick();
        Intent saveScreen = shadowOf(editor).getNextStartedActivity();
        assertEquals(SaveAndShareActivity.class.getName(), saveScreen.getComponent().getClassName());
        assertEquals(240, BitmapFactory.decodeFile(saveScreen.getData().getPath()).getWidth());
    }

    @Test
    public void rendererFiltersAndSliderFadeTowardPhoto() throws Exception {
        ImageActivity editor = start().get();
        reveal(editor);
        // Filter 5 must leave result equal to the photo and store it in BitmapDiskCache under
        // resultKey, while the displayed centre pixel turns grey.
        tap(editor, 11 + 5);
        assertTrue(editor.photo.sameAs(editor.result));
        assertNotNull(BitmapDiskCache.getInstance().loadBitmap(editor.resultKey));
        int grey = shownPixel(editor, 120, 90);
        assertEquals(Color.red(grey), Color.blue(grey), 2);

        // Slider 0 must display the photo's own pixel. At 255 the colour box must let the blue
        // block show, with blue at least 40 above red.
        slide(editor, 0);
        assertEquals(editor.photo.getPixel(120, 90), shownPixel(editor, 120, 90));
        slide(editor, 255);
        CheckBox colorBox = (CheckBox) editor.findViewById(R.id.colorSketch);
        colorBox.performClick();
        int colour = shownPixel(editor, 120, 90);
        assertTrue(Color.blue(colour) > Color.red(colour) + 40);

        // Effect row 8 must check the colour box and effect row 2 must clear it.
        tap(editor, 8);
        assertTrue(colorBox.isChecked());
        tap(editor, 2);
        assertFalse(colorBox.isChecked());
    }

    @Test
    public void revealCompletesOnce() {
        BlurView view = new BlurView(RuntimeEnvironment.getApplication());
        // A one-element array lets the lambda count calls.
        int[] completed = {0};
        view.setSketchCompleteCallback(photoEdit -> completed[0]++);
        view.setImages(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888), Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 2000; i++) {
            // Across 2000 animation steps on 40 by 40 images, the completion callback must fire
            // exactly once.
            view.advanceAnimation();
        }
        assertEquals(1, completed[0]);
    }

    @Test
    public void favouriteIsAddedKeptAcrossRestartAndRemoved() throws Exception {
        ImageActivity editor = start().get();
        reveal(editor);
        RecyclerView.Adapter adapter = ((RecyclerView) editor.findViewById(R.id.filter_listView)).getAdapter();
        int rows = adapter.getItemCount();
        // Filter 3 sits at 11 + 3 while there are no favourites. Favouriting it adds one row and
        // stores "3,".
        tap(editor, 11 + 3);
        editor.findViewById(R.id.filter_favourite).performClick();
        assertEquals(rows + 1, adapter.getItemCount());
        assertEquals("3,", editor.getSharedPreferences("favourite_filter", Context.MODE_PRIVATE)
                .getString("favourite_filter_list", null));

        // A second start must read the saved favourite. Its extra row comes before the separator,
        // so filter 3 moves to 12 + 3, and unfavouriting it removes the row and stores an empty
        // list.
        editor = start().get();
        reveal(editor);
        adapter = ((RecyclerView) editor.findViewById(R.id.filter_listView)).getAdapter();
        assertEquals(rows + 1, adapter.getItemCount());
        tap(editor, 12 + 3);
        editor.findViewById(R.id.filter_favourite).performClick();
        assertEquals(rows, adapter.getItemCount());
        assertEquals("", editor.getSharedPreferences("favourite_filter", Context.MODE_PRIVATE)
                .getString("favourite_filter_list", null));
    }
}
