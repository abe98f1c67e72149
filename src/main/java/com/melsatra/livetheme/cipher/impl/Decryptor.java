/*
 * Subclass of Cipher2 whose overrides only delegate. Its two-argument constructor sets the seed
 * and then the cipher text, so decrypt can be called right away.
 */
package com.melsatra.livetheme.cipher.impl;

import com.melsatra.livetheme.cipher.Cipher2;

public class Decryptor extends Cipher2 {

    public Decryptor() {
        super();
    }

    public Decryptor(String seed, String cipherText) {
        super();
        setSeed(seed);
        setText(cipherText);
    }

    @Override
    public void setSeed(String seed) {
        super.setSeed(seed);
    }

    @Override
    public void setText(String text) {
        super.setText(text);
    }

    @Override
    public String decrypt() {
        return super.decrypt();
    }
}
