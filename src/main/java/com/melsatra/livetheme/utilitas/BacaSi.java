/*
 * Holds keys, identifiers and a package name in a native library. The constructor throws unless
 * the running package name matches the native value. Each identifier getter decrypts a native
 * string with a Decryptor seeded by keyDesText, while getAssetsKey returns its native value as is.
 */
package com.melsatra.livetheme.utilitas;

import android.content.Context;

import com.melsatra.livetheme.cipher.impl.Decryptor;

public class BacaSi {
    static {
        // Loads the library when the class is initialized, before any native method can be called.
        System.loadLibrary("native-lib");
    }
    public BacaSi(Context context) {
        if (!context.getPackageName().equals(packageName())) {
            throw new RuntimeException(new Decryptor(keyDesText(), smesek()).decrypt());
        }
    }

    public String getAssetsKey() {
        return keyDesAssets();
    }
    
    public String getNativeMenuAd() {
        return new Decryptor(keyDesText(), adNativeMenu()).decrypt();
    }

    public String getBannerAd() {
        return new Decryptor(keyDesText(), adBanner()).decrypt();
    }

    public String getInterstitialAd() {
        return new Decryptor(keyDesText(), adInterstitial()).decrypt();
    }

    public String getVideoAd() {
        return new Decryptor(keyDesText(), adVideo()).decrypt();
    }

    public String getStartAppId() {
        return new Decryptor(keyDesText(), startAppId()).decrypt();
    }

    // Method native
    public native String keyDesText();

    public native String keyDesAssets();
    
    public native String packageName();

    public native String adNativeMenu();

    public native String adBanner();

    public native String adInterstitial();

    public native String adVideo();

    public native String startAppId();

    public native String smesek();
}
