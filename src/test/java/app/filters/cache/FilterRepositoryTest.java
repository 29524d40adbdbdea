/*
 * Checks FilterRepository's asset loading and its md5 helper, and checks that BitmapDiskCache
 * saves and loads a bitmap by key.
 */
package app.filters.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FilterRepositoryTest {
    @Test
    public void loadsEffectsWithThumbnails() {
        // Loads from the application's own assets, so the expected count of 10 follows what those
        // assets hold.
        FilterRepository.Companion.loadFilters(RuntimeEnvironment.getApplication().getAssets());
        assertEquals(10, FilterRepository.Companion.getFilters().size());
        for (FilterInfo info : FilterRepository.Companion.getFilters()) {
            assertNotNull(info.getName(), info.getThumbnail());
            // The thumbnail's top-left pixel must equal the effect's colour. ORing in 0xFF000000
            // forces it fully opaque before the comparison.
            assertEquals(Color.parseColor(info.getColor()), info.getThumbnail().getPixel(0, 0) | 0xFF000000, 0);
        }
    }

    @Test
    public void md5IsLowerHexOfTheKey() {
        // Known MD5 digests, written as 32 lowercase hex digits with no separators.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", FilterRepository.Companion.md5("abc"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", FilterRepository.Companion.md5(""));
    }

    @Test
    public void diskCacheKeepsBitmapUnderItsKey() {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 40, 40));
        BitmapDiskCache cache = BitmapDiskCache.getInstance();
        // An unknown key gives null rather than throwing.
        assertNull(cache.loadBitmap("missing"));
        cache.saveBitmap("red", bitmap);
        Bitmap loaded = cache.loadBitmap("red");
        assertEquals(40, loaded.getWidth());
        // The delta of 8 tolerates a small change in the stored red channel.
        assertEquals(200, Color.red(loaded.getPixel(20, 15)), 8);
    }
}
