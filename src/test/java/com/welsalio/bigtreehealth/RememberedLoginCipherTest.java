package com.welsalio.bigtreehealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import app.common.AesCipher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The remembered login (prefs act/psd) is stored through AesCipher with the app's key and IV resources. */
@RunWith(RobolectricTestRunner.class)
public class RememberedLoginCipherTest {
    @Test
    public void storedPasswordDecryptsBackAndIsNotPlain() {
        AesCipher cipher = new AesCipher(RuntimeEnvironment.getApplication());
        String stored = cipher.encrypt("a12345678");
        assertNotEquals("a12345678", stored.trim());
        assertEquals("a12345678", cipher.decrypt(stored));
    }
}
