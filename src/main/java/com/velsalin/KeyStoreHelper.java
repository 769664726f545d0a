/*
 * Wraps the Android Keystore around one symmetric key per alias. createKey generates an AES key
 * for CBC with PKCS7 padding that requires user authentication, getKey fetches it and deleteKey
 * removes it. Each method loads the "AndroidKeyStore" keystore afresh and catches every exception,
 * logging it instead of throwing, so callers see failure only as a null key, a false result or no
 * effect.
 */
package com.velsalin;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Log;

import androidx.annotation.RequiresApi;

import java.security.Key;
import java.security.KeyStore;

import javax.crypto.KeyGenerator;

public final class KeyStoreHelper {
    private final static String TAG = "bj";

    /**
     * Returns null when the alias is missing or when any step throws.
     */
    public static Key getKey(String keyAlias) {
        Key ret = null;

        try {
            if (AppLogger.isLoggable(Log.DEBUG)) {
                AppLogger.log(TAG, "[getKeyStoreKey] alias=" + keyAlias);
            }

            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            ret = keyStore.getKey(keyAlias, null);
        } catch (Exception e) {
            AppLogger.error(TAG, "[getKeyStoreKey]", e);
        }
        return ret;
    }

    /**
     * Returns nothing, so a failed delete shows only in the log.
     */
    public static void deleteKey(String keyAlias) {
        try {
            if (AppLogger.isLoggable(Log.INFO)) {
                AppLogger.log(TAG, "[delKeyStoreKey] alias=" + keyAlias);
            }

            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            keyStore.deleteEntry(keyAlias);
        } catch (Exception e) {
            AppLogger.error(TAG, "[delKeyStoreKey]", e);
        }
    }

    /**
     * Returns true only when a new key was generated. An alias that already exists, valid or not,
     * is left untouched and gives false, as does any exception.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static boolean createKey(String keyAlias, int validDuration) {

        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);

            if (!keyStore.containsAlias(keyAlias)) {
                if (AppLogger.isLoggable(Log.INFO)) {
                    AppLogger.log(TAG, "[createKeyStoreSymKey] alias=" + keyAlias +
                        ", validDuration=" + validDuration + ", SDK_INT=" + Build.VERSION.SDK_INT);
                }

                KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES,
                                                                     "AndroidKeyStore");
                KeyGenParameterSpec.Builder builder = new
                    KeyGenParameterSpec.Builder(keyAlias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .setUserAuthenticationRequired(true);

                // Zero or a negative value leaves the validity duration unset. A positive value
                // lets the key be used for that many seconds after the user authenticates.
                if (validDuration > 0) {
                    builder.setUserAuthenticationValidityDurationSeconds(validDuration);
                }

                keyGenerator.init(builder.build());
                keyGenerator.generateKey();
                return true;
            }
        } catch (Exception e) {
            AppLogger.error(TAG, "[createKeyStoreSymKey]", e);
        }
        return false;
    }

    /**
     * Static helpers only; no instances.
     */
    private KeyStoreHelper() {}
}
