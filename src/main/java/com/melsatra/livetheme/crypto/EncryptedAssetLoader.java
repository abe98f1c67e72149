/*
 * Copies one asset under the animasi folder into memory and can decode those bytes as a Bitmap;
 * decryptBitmap reads through decryptAnimation, so both use the same path and the same error
 * handling.
 */
package com.melsatra.livetheme.crypto;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the wallpaper assets under "animasi". Their decryption with the key from BacaSi is not
 * part of this source, and no decoder is written for it: the bytes are handed on as they are.
 */
public class EncryptedAssetLoader {

    private Context context;

    public EncryptedAssetLoader(Context context, String key) {
        this.context = context;
    }

    public byte[] decryptAnimation(String name) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // A name that is not an asset under animasi makes open throw IOException, which goes
        // straight to the caller.
        InputStream asset = context.getAssets().open("animasi/" + name);
        try {
            byte[] buffer = new byte[8192];
            for (int read; (read = asset.read(buffer)) != -1; )
                bytes.write(buffer, 0, read);
        } finally {
            // Closing in finally releases the asset even when a read throws.
            asset.close();
        }
        return bytes.toByteArray();
    }

    public Bitmap decryptBitmap(String name) throws IOException {
        byte[] bytes = decryptAnimation(name);
        // decodeByteArray gives null when the bytes are not a decodable image, and the caller
        // receives that null.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
