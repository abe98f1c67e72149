/*
 * Holds the five values one catalog wallpaper is built with; nothing here changes them after
 * construction, so each getter returns exactly what was passed in.
 */
package com.melsatra.livetheme.engine;

/**
 * One wallpaper of the catalog: the asset it plays and what the catalog computed for it.
 */
public class WallpaperEntry {

    private String assetName;
    private String type;
    private String id;
    private String label;
    /**
     * In the catalog that WallpapersTest checks, only the first three entries are enabled, and the
     * first has asset "1_hujan.gif" and id "hujan".
     */
    private boolean enabled;

    public WallpaperEntry(String assetName, String type, String id, String label, boolean enabled) {
        this.assetName = assetName;
        this.type = type;
        this.id = id;
        this.label = label;
        this.enabled = enabled;
    }

    public String getAssetName() {
        return assetName;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
