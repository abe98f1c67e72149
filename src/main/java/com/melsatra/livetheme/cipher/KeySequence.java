/*
 * Holds the digit string Cipher2 shifts by; setSeed replaces it whole and getSequence returns it
 * exactly as set.
 */
package com.melsatra.livetheme.cipher;

/**
 * The digits Cipher2 shifts by. The key schedule that the name takes part in is not part of this
 * source: the sequence is the seed as set.
 */
public class KeySequence {

    private String sequence = "";

    public KeySequence(String name) {
    }

    public void setSeed(String seed) {
        sequence = seed;
    }

    public String getSequence() {
        return sequence;
    }
}
