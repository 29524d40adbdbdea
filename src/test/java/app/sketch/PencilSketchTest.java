/*
 * Tests the pencil sketch effects and the imaging helpers they use, under Robolectric. A synthetic
 * photo with a dark rectangle on light paper goes through PencilSketchFilter and each
 * PencilEffect. assertSketch then requires the same size, light paper far from the shape and dark
 * pixels near its left and top borders. Further tests check that PencilEffectB runs with a line
 * texture from a custom AssetManager, that BlendUtils writes only into its destination, that
 * BlurFilter keeps flat areas flat and spreads an edge, and that AssetLoader returns null for a
 * missing asset.
 */
package app.sketch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;

import app.sketch.assets.AssetLoader;
import app.sketch.imaging.BlendUtils;
import app.sketch.imaging.BlurFilter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PencilSketchTest {
    /**
     * A set-up activity supplies the Context and assets the effects are built with.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** A 400x300 light photo with a dark 160x120 rectangle from (120, 90). */
    private static Bitmap photo() {
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        // The paper averages 225 and the rectangle 45, which gives a strong contrast at the
        // rectangle's border.
        photo.eraseColor(Color.rgb(230, 225, 220));
        Paint paint = new Paint();
        paint.setColor(Color.rgb(40, 45, 50));
        new Canvas(photo).drawRect(120, 90, 280, 210, paint);
        return photo;
    }

    /**
     * Averages the three colour channels with integer division and ignores alpha.
     */
    private static int grey(Bitmap b, int x, int y) {
        int c = b.getPixel(x, y);
        return (Color.red(c) + Color.green(c) + Color.blue(c)) / 3;
    }

    /** Photo-sized, near-white paper away from the shape, dark lines across its left and top edges. */
    private static void assertSketch(Bitmap sketch) {
        assertEquals(400, sketch.getWidth());
        assertEquals(300, sketch.getHeight());
        // Both corners lie far from the rectangle, so they must stay near white.
        assertTrue(grey(sketch, 20, 20) > 200);
        assertTrue(grey(sketch, 380, 280) > 200);
        int left = 255, top = 255;
        // Searches 6 pixels either side of the left border x=120 on row 150 and of the top border
        // y=90 on column 200. A line drawn slightly off the border still counts.
        for (int i = -6; i <= 6; i++) {
            left = Math.min(left, grey(sketch, 120 + i, 150));
            top = Math.min(top, grey(sketch, 200, 90 + i));
        }
        assertTrue("left edge " + left, left < 128);
        assertTrue("top edge " + top, top < 128);
    }

    @Test
    public void applySketchDrawsTheEdges() {
        assertSketch(new PencilSketchFilter(activity, null).applySketch(photo()));
    }

    @Test
    public void pencilEffectADrawsTheEdges() {
        assertSketch(new PencilEffectA(activity, null).applyPencil(photo()));
    }

    @Test
    public void pencilEffectBDrawsTheEdges() {
        assertSketch(new PencilEffectB(activity, null).applyPencil(photo()));
    }

    /** An activity whose assets hold a white line2.png. */
    public static class LineAssetActivity extends Activity {
        AssetManager assets;

        @Override
        public AssetManager getAssets() {
            return assets == null ? super.getAssets() : assets;
        }
    }

    @Test
    public void pencilEffectBUsesTheLineTexture() throws Exception {
        // Writes a zip holding assets/line2.png, a white 10x10 PNG, under the same assets folder
        // path an APK uses, so addAssetPath can read it.
        File apk = new File("target/line-assets.zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("assets/line2.png"));
            Bitmap white = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
            white.eraseColor(Color.WHITE);
            white.compress(Bitmap.CompressFormat.PNG, 100, zip);
        }
        LineAssetActivity lined = Robolectric.buildActivity(LineAssetActivity.class).setup().get();
        // The field is set after setup, so the activity was created with its normal assets and
        // only later getAssets calls see the new manager. The AssetManager constructor and
        // addAssetPath are reached by reflection.
        lined.assets = AssetManager.class.getConstructor().newInstance();
        AssetManager.class.getMethod("addAssetPath", String.class).invoke(lined.assets, apk.getAbsolutePath());
        Bitmap sketch = new PencilEffectB(lined, null).applyPencil(photo());
        assertEquals(400, sketch.getWidth());
        assertEquals(300, sketch.getHeight());
        // With a white texture, only the size and the light paper are checked, not the edges.
        assertTrue(grey(sketch, 20, 20) > 200);
    }

    @Test
    public void pencilEffectCDrawsTheEdges() {
        assertSketch(new PencilEffectC(activity, null).applyPencil(photo()));
    }

    @Test
    public void blendChangesOnlyDst() {
        Bitmap src = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        src.eraseColor(Color.rgb(200, 100, 50));
        Bitmap dst = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        dst.eraseColor(Color.WHITE);
        // Multiplying by white leaves the source colour; for example, red gives 200*255/255 = 200.
        // So dst becomes exactly src, while src keeps its colour.
        BlendUtils.blend(src, dst, PorterDuff.Mode.MULTIPLY);
        assertEquals(Color.rgb(200, 100, 50), dst.getPixel(4, 4));
        assertEquals(Color.rgb(200, 100, 50), src.getPixel(4, 4));
    }

    @Test
    public void blurKeepsFlatFlatAndSpreadsAnEdge() {
        BlurFilter blur = new BlurFilter();
        // Even at radius 40, wider than a third of the 60-pixel height, the corner pixels must
        // keep the flat colour, so the blur must not darken near the borders.
        blur.setRadius(40);
        Bitmap flat = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888);
        flat.eraseColor(Color.rgb(90, 120, 150));
        Bitmap out = blur.apply(flat);
        assertEquals(Color.rgb(90, 120, 150), out.getPixel(0, 0));
        assertEquals(Color.rgb(90, 120, 150), out.getPixel(99, 59));

        Bitmap edge = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888);
        edge.eraseColor(Color.WHITE);
        // The default Paint fills opaque black, so columns 0 to 49 are black and the rest white.
        new Canvas(edge).drawRect(0, 0, 50, 60, new Paint());
        blur.setRadius(10);
        out = blur.apply(edge);
        // Column 30 lies 20 pixels inside the black half and column 70 lies 20 pixels inside the
        // white half, both beyond radius 10, so they keep pure values. Columns 45 and 54 lie
        // within the radius and must be mixed: darker left of the border, lighter right of it.
        assertEquals(0, grey(out, 30, 30));
        assertEquals(255, grey(out, 70, 30));
        assertTrue(grey(out, 45, 30) > 40 && grey(out, 45, 30) < 128);
        assertTrue(grey(out, 54, 30) > 128 && grey(out, 54, 30) < 215);
    }

    @Test
    public void missingAssetGivesNull() {
        // With no line2.png in the default assets, the loader returns null rather than throwing.
        assertNull(AssetLoader.loadBitmap(activity, "line2.png", 300));
    }
}
