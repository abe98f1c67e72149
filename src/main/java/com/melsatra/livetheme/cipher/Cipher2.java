/*
 * Decrypts a text by shifting each character backward in a CharAlphabet by the digits of a
 * KeySequence. setSeed and setText must both be called before decrypt, which reads the key
 * sequence and the text afresh on every call.
 */
package com.melsatra.livetheme.cipher;

import com.melsatra.livetheme.crypto.cipher.alphabet.CharAlphabet;

public class Cipher2 {
    private KeySequence keySequence;
    private CharAlphabet alphabet;

    private String text;

    public Cipher2() {
        // getClass() gives the runtime class, so a Decryptor passes its own simple name here, not
        // this class's.
        keySequence = new KeySequence(this.getClass().getSimpleName());
        alphabet = new CharAlphabet();
    }

    public void setSeed(String seed) {
        keySequence.setSeed(seed);
    }

    public void setText(String text) {
        this.text = text;
    }


    // Shifts each character back in the alphabet by the matching digit of the key sequence.
    public String decrypt() {
        char[] cipherText = text.toCharArray();
        char[] seq = keySequence.getSequence().toCharArray();
        int cipherLength = cipherText.length;
        int seqLength = seq.length;
        char[] plainText = new char[cipherLength];
        // j walks the key digits in order. After the last digit, the first digit is applied and j
        // restarts at 0, so with key 123 the shifts run 1,2,3,1,1,2,3,1. An empty key makes seq[0]
        // throw, and a non-digit key character makes parseInt throw.
        for (int i = 0, j = 0; i < cipherLength; i++) {
            int plainTextIndex = alphabet.indexOf(cipherText[i]);
            if (j < seqLength) {
                // Index 0 is raised to the alphabet size, and an index smaller than the digit gets
                // the size added, so the shift wraps backward: with 26 symbols, index 2 shifted by
                // 5 gives 23.
                if (plainTextIndex == 0) {
                    plainTextIndex = alphabet.symbols.length;
                } else {
                    if (plainTextIndex - Integer.parseInt(String.valueOf(seq[j])) < 0) {
                        plainTextIndex = alphabet.symbols.length + alphabet.indexOf(cipherText[i]);
                    }
                }
                plainText[i] = alphabet.charAt(plainTextIndex - Integer.parseInt(String.valueOf(seq[j])));
                j++;
            } else {
                if (plainTextIndex == 0) {
                    plainTextIndex = alphabet.symbols.length;
                } else {
                    if (plainTextIndex - Integer.parseInt(String.valueOf(seq[0])) < 0) {
                        plainTextIndex = alphabet.symbols.length + alphabet.indexOf(cipherText[i]);
                    }
                }
                plainText[i] = alphabet.charAt(plainTextIndex - Integer.parseInt(String.valueOf(seq[0])));
                j = 0;
            }
        }
        return String.valueOf(plainText);
    }

}
