/*
 * Holds shared string constants and loads wallpaper entries by building a new WallpaperCatalog on
 * each call, which reads the asset listing again every time.
 */
package com.melsatra.livetheme.utilitas;

import android.content.Context;

import com.melsatra.livetheme.engine.WallpaperCatalog;
import com.melsatra.livetheme.engine.WallpaperEntry;

import java.io.IOException;

public class Wallpapers {

    public static String TYPE_GIF = "gif";
    public static String AUTHOR = "Example Studio";
    public static String STATUS_FAILED = "gagal";
    public static String STATUS_SUCCESS = "berhasil";

    public static WallpaperEntry[] loadEntries(Context context) {

        WallpaperCatalog catalog = null;
        try {
            catalog = new WallpaperCatalog(context);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If the asset listing throws, catalog stays null and this line throws a
        // NullPointerException.
        return catalog.getEntries();
    }
}
