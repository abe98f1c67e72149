/*
 * Maps 62 letters and digits to positions 0 to 61 and back: lowercase first, then uppercase, then
 * digits.
 */
package com.melsatra.livetheme.crypto.cipher.alphabet;

/**
 * The characters Cipher2 shifts through: a plain set of letters and digits.
 */
public class CharAlphabet {

    public char[] symbols = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".toCharArray();

    public int indexOf(char symbol) {
        // A character outside the set gives -1.
        return String.valueOf(symbols).indexOf(symbol);
    }

    public char charAt(int index) {
        return symbols[index];
    }
}
