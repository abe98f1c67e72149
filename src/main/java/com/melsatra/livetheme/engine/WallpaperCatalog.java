/*
 * Builds wallpaper entries from the file names in the animasi asset folder. Each entry gets its
 * asset name, the gif type, an id cut from the name, a label chosen by the name's digit prefix,
 * and an enabled flag set by its position.
 */
package com.melsatra.livetheme.engine;

import android.content.Context;

import com.melsatra.livetheme.utilitas.Wallpapers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WallpaperCatalog {

    private String[] assetNames;

    public WallpaperCatalog(Context context) throws IOException {
        assetNames = listAssetNames(context);
    }

    public WallpaperEntry[] getEntries(){
        WallpaperEntry[] wallpaperEntries = new WallpaperEntry[assetNames.length];

        for(int i = 0 ; i < assetNames.length ; i++ ){
            // Each pass rebuilds all three helper arrays and uses only index i.
            wallpaperEntries[i] = new WallpaperEntry(assetNames[i], Wallpapers.TYPE_GIF, extractIds()[i], getLabels()[i], getEnabledFlags()[i]);
        }
        return wallpaperEntries;
    }

    private String[] listAssetNames(Context context) throws IOException {
        List<String> listNames = new ArrayList<>();
        // Names keep the order that the asset listing returns.
        Collections.addAll(listNames, context.getAssets().list("animasi"));

        String[] kembali = new String[listNames.size()];
        for(int i = 0; i < listNames.size();i++){
            kembali[i] = listNames.get(i);
        }
        return kembali;
    }

    private String[] extractIds(){
        String[] listIds = new String[assetNames.length];
        for(int i = 0 ; i < assetNames.length ; i++){
            // Drops the first two and the last four characters: 3_xyz.dat gives xyz. A name
            // shorter than six characters makes substring throw.
            listIds[i] = assetNames[i].substring(2,assetNames[i].length() - 4);
        }
        return listIds;
    }

    private String[] getLabels(){
        String[] listLabels = new String[assetNames.length];
        for(int i = 0 ; i < assetNames.length ; i++){
            // Only the prefixes 1_ to 5_ get their own label, and any other name gets the fallback
            // label.
            if(assetNames[i].startsWith("1_"))
                listLabels[i] = "Animasi Hujan";
            else if(assetNames[i].startsWith("2_"))
                listLabels[i] = "Animasi Salju";
            else if(assetNames[i].startsWith("3_"))
                listLabels[i] = "Animasi Bintang";
            else if(assetNames[i].startsWith("4_"))
                listLabels[i] = "Animasi Kunang Kunang";
            else if(assetNames[i].startsWith("5_"))
                listLabels[i] = "Animasi Kembang Api";
            else
                listLabels[i] = "Tidak diketahui";
        }
        return listLabels;
    }

    private boolean[] getEnabledFlags(){
        boolean[] listEnabled = new boolean[assetNames.length];
        for(int i = 0 ; i < assetNames.length ; i++) {
            // The last two entries are disabled and all others are enabled. With one or two
            // assets, none is enabled.
            if (i == assetNames.length - 1 || i == assetNames.length - 2)
                listEnabled[i] = false;
            else
                listEnabled[i] = true;
        }
        return listEnabled;
    }
}
