/*
 * Live wallpaper service that plays an animation decrypted from the app's assets. The engine reads
 * the chosen index from the default preferences, decodes the decrypted bytes into a Movie, and
 * reloads whenever any preference changes. Drawing runs on a shared handler: while the engine is
 * visible, each frame posts the next one 40 ms later, and hiding or destroying the engine cancels
 * the pending frame. The scale factors and the optional background bitmap follow the surface size
 * that onSurfaceChanged records.
 */
package com.melsatra.livetheme.engine;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.melsatra.livetheme.crypto.EncryptedAssetLoader;
import com.melsatra.livetheme.utilitas.BacaSi;
import com.melsatra.livetheme.utilitas.Wallpapers;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class MesinGifWallpaper extends WallpaperService {

    private Context context = this;

    static final Handler handler = new Handler();

    @Override
    public Engine onCreateEngine() {
        // If the first load fails, the service stops and a plain engine that draws nothing is
        // returned, as the framework attaches whatever engine it is given.
        Engine engine = null;
        try {
            engine = new GifEngine();
        } catch (IOException e) {
            stopSelf();
            engine = new Engine();
        }
        return engine;
    }

    private class GifEngine extends Engine implements SharedPreferences.OnSharedPreferenceChangeListener {

        private SharedPreferences prefs;

        private Movie movie;

        private int duration;
        InputStream stream;

        /**
         * Both stay zero until onSurfaceChanged runs, and loadWallpaper checks for zero to know
         * whether it can scale yet.
         */
        private int surfaceWidth = 0;
        private int surfaceHeight = 0;
        private int wallpaperIndex = 0;
        Bitmap background;

        GifEngine() throws IOException {
            super();
            loadWallpaper();
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            try {
                loadWallpaper();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * Runs from the constructor and again on every preference change. Each run rebuilds the
         * movie and restarts the animation clock. A run that cannot read its asset leaves the index,
         * background and movie as they were.
         */
        private void loadWallpaper() throws IOException {
            prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            prefs.registerOnSharedPreferenceChangeListener(this);

            // The stored value indexes the catalog entries directly, and it is 0 when no choice
            // was saved.
            int wallpaperKey = prefs.getInt("kodewallpaper", 0);
            Bitmap newBackground = background;
            if(!Wallpapers.loadEntries(context)[wallpaperKey].getType().equals(Wallpapers.TYPE_GIF)) {
                newBackground = new EncryptedAssetLoader(getApplicationContext(), new BacaSi(getApplicationContext()).getAssetsKey()).decryptBitmap(Wallpapers.loadEntries(context)[wallpaperKey].getType());
                if(surfaceWidth != 0 && surfaceHeight != 0)
                    newBackground = Bitmap.createScaledBitmap(newBackground, surfaceWidth, surfaceHeight, true);
            }

            stream = new ByteArrayInputStream(
                    new EncryptedAssetLoader(getApplicationContext(), new BacaSi(getApplicationContext())
                            .getAssetsKey())
                            .decryptAnimation(Wallpapers.loadEntries(context)[wallpaperKey].getAssetName()));
            try {
                movie = Movie.decodeStream(stream);
                // duration is the modulus that advanceTime uses to loop the animation.
                duration = movie.duration();
            } finally {
                // The finally block closes the in-memory stream even when decoding throws.
                stream.close();
            }
            this.wallpaperIndex = wallpaperKey;
            background = newBackground;
            // Once the surface is sized, a new movie is scaled to it as onSurfaceChanged does.
            if(surfaceWidth != 0 && surfaceHeight != 0) {
                scaleX = surfaceWidth / (movie.width() * 1f);
                scaleY = surfaceHeight / (movie.height() * 1f);
            }
            // The value -1 tells advanceTime to restart the clock, so a new movie plays from its
            // first frame.
            frameTime = -1;
            frameRunnable = new Runnable() {
                @Override
                public void run() {
                    drawFrame();
                }
            };
        }

        private Runnable frameRunnable;

        @Override
        public void onDestroy() {
            super.onDestroy();
            // Cancels the pending frame so that drawFrame does not run after the engine is
            // destroyed.
            handler.removeCallbacks(frameRunnable);
            prefs.unregisterOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            // Becoming visible restarts the loop with one immediate frame. Hiding only cancels the
            // pending frame, and the visibility check in drawFrame keeps it from posting again.
            if (visible)
                drawFrame();
            else
                handler.removeCallbacks(frameRunnable);
        }

        float scaleX;
        float scaleY;

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);

            // Width and height scale separately, so the movie is stretched to fill the surface: a
            // 270x480 movie on a 1080x1920 surface gets 4 and 4.
            scaleX = width / (movie.width() * 1f);
            scaleY = height / (movie.height() * 1f);
            this.surfaceWidth = width;
            this.surfaceHeight = height;
            // The background is rescaled from its current bitmap to the new size.
            if(!Wallpapers.loadEntries(context)[wallpaperIndex].getType().equals(Wallpapers.TYPE_GIF))
                background = Bitmap.createScaledBitmap(background, this.surfaceWidth, this.surfaceHeight, true);

            drawFrame();
        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
            super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
            // Redraws at once so the wallpaper follows offset changes between timed frames.
            drawFrame();
        }

        int frameTime;
        long startTime;

        void drawFrame() {
            advanceTime();

            SurfaceHolder holder = getSurfaceHolder();
            Canvas canvas = null;
            try {
                // lockCanvas can return null while the surface is not ready. The frame is then
                // skipped but still rescheduled.
                canvas = holder.lockCanvas();
                if (canvas != null)
                    drawMovie(canvas);
            } finally {
                // Unlocking in finally keeps the surface from staying locked if drawing throws.
                if (canvas != null)
                    holder.unlockCanvasAndPost(canvas);
            }

            // Removing before posting keeps a single pending frame even when drawFrame is also
            // called from callbacks.
            handler.removeCallbacks(frameRunnable);
            if (isVisible())
                handler.postDelayed(frameRunnable, 40);
        }

        /**
         * The first call starts the clock at frame 0. Later calls wrap the elapsed time by the
         * movie duration: 2500 ms elapsed with a 1000 ms movie gives 500.
         */
        void advanceTime() {
            if (frameTime == -1) {
                frameTime = 0;
                startTime = SystemClock.uptimeMillis();
            } else
                frameTime = (int) ((SystemClock.uptimeMillis() - startTime) % duration);
        }

        void drawMovie(Canvas canvas) {
            // The background is drawn before scaling so it stays at surface size, and restore
            // drops the scale afterwards.
            canvas.save();
            if(!Wallpapers.loadEntries(context)[wallpaperIndex].getType().equals(Wallpapers.TYPE_GIF)) {
                canvas.drawBitmap(background, 0, 0, null);
            }
            canvas.scale(scaleX, scaleY);
            movie.setTime(frameTime);
            movie.draw(canvas, 0, 0);
            canvas.restore();
        }
    }

}
