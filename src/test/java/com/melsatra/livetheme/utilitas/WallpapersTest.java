/*
 * Checks that Wallpapers.loadEntries builds five GIF entries from the app context, each with the
 * asset name, id, label and enabled flag expected for its position.
 */
package com.melsatra.livetheme.utilitas;

import static org.junit.Assert.assertEquals;

import com.melsatra.livetheme.engine.WallpaperEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WallpapersTest {

    @Test
    public void loadEntriesListsTheAnimationsInAssetOrder() {
        String[] ids = {"hujan", "salju", "bintang", "kunangkunang", "kembangapi"};
        String[] labels = {"Animasi Hujan", "Animasi Salju", "Animasi Bintang", "Animasi Kunang Kunang", "Animasi Kembang Api"};

        WallpaperEntry[] entries = Wallpapers.loadEntries(RuntimeEnvironment.getApplication());

        assertEquals(5, entries.length);
        for (int i = 0; i < entries.length; i++) {
            // An asset name joins the 1-based position, the id and ".gif", as in "1_hujan.gif" for
            // index 0.
            assertEquals((i + 1) + "_" + ids[i] + ".gif", entries[i].getAssetName());
            assertEquals(ids[i], entries[i].getId());
            assertEquals(Wallpapers.TYPE_GIF, entries[i].getType());
            assertEquals(labels[i], entries[i].getLabel());
            assertEquals(i < 3, entries[i].isEnabled());
        }
    }
}
