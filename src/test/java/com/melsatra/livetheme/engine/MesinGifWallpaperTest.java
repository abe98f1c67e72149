/*
 * Drives the MesinGifWallpaper engine under Robolectric and reads its private fields by
 * reflection. It checks which GIF the engine plays, how it scales that GIF, how it reacts to
 * preference changes and when it schedules frames. Every test starts from an engine that is
 * created, given a 720x1280 surface and shown, so the first catalog entry is already loaded.
 */
package com.melsatra.livetheme.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Movie;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MesinGifWallpaperTest {

    private WallpaperService.Engine engine;
    private SharedPreferences prefs;

    /** Android's part: starts the service, takes its engine, sizes the surface and shows it. */
    @Before
    public void start() {
        engine = Robolectric.setupService(MesinGifWallpaper.class).onCreateEngine();
        engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, 720, 1280);
        engine.onVisibilityChanged(true);
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void startPlaysTheFirstEntryScaledToTheSurface() {
        assertMovie("1_hujan.gif", 48, 64, 200);
        // The expected scales equal surface size over movie size on each axis: 720 / 48 = 15 and
        // 1280 / 64 = 20.
        assertEquals(15f, (float) field("scaleX"), 0f);
        assertEquals(20f, (float) field("scaleY"), 0f);
    }

    @Test
    public void preferenceChangeLoadsTheChosenEntry() {
        // Value 2 selects the third entry, 3_bintang.gif; the assertions that follow expect the
        // reload to be finished by the time commit returns.
        prefs.edit().putInt("kodewallpaper", 2).commit();
        assertMovie("3_bintang.gif", 45, 80, 600);
        // 720 / 45 and 1280 / 80 both give 16, so this GIF scales evenly.
        assertEquals(16f, (float) field("scaleX"), 0f);
        assertEquals(16f, (float) field("scaleY"), 0f);
    }

    @Test
    public void destroyedEngineIgnoresPreferenceChanges() {
        engine.onDestroy();
        prefs.edit().putInt("kodewallpaper", 2).commit();
        // The first entry still plays, which shows that the destroyed engine no longer reacts to
        // the preference.
        assertMovie("1_hujan.gif", 48, 64, 200);
    }

    @Test
    public void framesFollowTheClockWhileVisibleAndStopWhenHidden() {
        // Robolectric attaches no surface, so the visibility that Android would report is set here.
        ReflectionHelpers.setField(WallpaperService.Engine.class, engine, "mReportedVisible", true);
        engine.onVisibilityChanged(true);
        // The runnable is read before idling so that hasCallbacks checks the very object the
        // engine posts.
        Runnable frame = field("frameRunnable");

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(240));
        // 40 matches 240 ms of clock modulo the 200 ms duration of 1_hujan.gif.
        assertEquals(40, (int) field("frameTime"));
        // The runnable is still posted after idling, so each frame schedules the next one.
        assertTrue(MesinGifWallpaper.handler.hasCallbacks(frame));

        engine.onVisibilityChanged(false);
        assertFalse(MesinGifWallpaper.handler.hasCallbacks(frame));
    }

    private void assertMovie(String asset, int width, int height, int duration) {
        Movie movie = field("movie");
        String size = movie.width() + "x" + movie.height() + ", " + movie.duration() + " ms";
        System.out.println("Playing " + asset + ": " + size + " on 720x1280");
        assertEquals(width + "x" + height + ", " + duration + " ms", size);
    }

    private <T> T field(String name) {
        return ReflectionHelpers.getField(engine, name);
    }
}
