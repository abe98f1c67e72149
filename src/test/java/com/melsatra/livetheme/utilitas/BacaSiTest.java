/*
 * Checks that BacaSi can be built only for the app's own package, where its two key accessors
 * agree. Also checks that Decryptor reverses a shift by the key digits, with wrap-around.
 */
package com.melsatra.livetheme.utilitas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.content.ContextWrapper;

import com.melsatra.livetheme.cipher.impl.Decryptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BacaSiTest {

    @Test
    public void packageCheckLetsOnlyTheAppThrough() {
        Context app = RuntimeEnvironment.getApplication();
        BacaSi bacaSi = new BacaSi(app);
        assertEquals(bacaSi.keyDesAssets(), bacaSi.getAssetsKey());

        // Only the package name differs from the app context, so that difference alone makes the
        // constructor throw.
        Context other = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.example.other";
            }
        };
        assertThrows(RuntimeException.class, () -> new BacaSi(other));
    }

    @Test
    public void decryptorShiftsBackByTheKeyDigitsAndWrapsAround() {
        // "c" back 2 and back 1; "a" wraps from the end; the key restarts; "b" back 2 wraps too.
        assertEquals("ab89", new Decryptor("21", "ccab").decrypt());
    }
}
