/*
 * Wraps the Android key store for AES-GCM decryption of hex input with a key-store AES key, and
 * for RSA PKCS#1 encryption and decryption with a key-store key pair. The constructor loads the
 * store into a static field that every public static method reads, so an instance must be created
 * before any of them is called. Keys are made on first use: the AES key when its alias holds no
 * secret key, and the RSA pair when encryptRsa finds its alias missing. The three string methods
 * return an empty string when an exception is thrown.
 */
package com.velsalin;

import android.annotation.TargetApi;
import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public final class KeyStoreCrypto {
  /**
   * Static and shared by all instances; each constructor call replaces it.
   */
  private static KeyStore keyStore;

  private static byte[] hexToBytes(String hex) {
    int length = hex.length();
    int i = 0;
    if (length < 2) {
      return new byte[0];
    }
    int byteCount = hex.length() / 2;
    byte[] result = new byte[byteCount];
    while (i < byteCount * 2) {
      int index = i / 2;
      int high = Character.digit(hex.charAt(i), 16) << 4;
      i++;
      result[index] = (byte) (high + Character.digit(hex.charAt(i), 16));
      i++;
    }
    return result;
  }

  public KeyStoreCrypto() throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
    keyStore = KeyStore.getInstance("AndroidKeyStore");
    // load(null) initialises the AndroidKeyStore before its entries can be read or added.
    keyStore.load(null);
  }

  @TargetApi(23)
  @NonNull
  public static SecretKey getOrCreateAesKey() {
    try {
      KeyStore store = keyStore;
      // A missing entry gives null and falls through to generating the key.
      KeyStore.SecretKeyEntry entry = (KeyStore.SecretKeyEntry) store.getEntry("MHBSDK_IISIGROUP_COM", null);
      if (entry != null) {
        SecretKey key = entry.getSecretKey();
        if (key != null) {
          return key;
        }
      }
      KeyGenerator keyGen = KeyGenerator.getInstance("AES", "AndroidKeyStore");
      // The key is generated inside the key store under the same alias and is limited to GCM with
      // no padding, so later calls find it through getEntry.
      keyGen.init(new KeyGenParameterSpec.Builder("MHBSDK_IISIGROUP_COM", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT).setBlockModes(new String[]{"GCM"}).setEncryptionPaddings(new String[]{"NoPadding"}).build());
      return keyGen.generateKey();
    } catch (Throwable t) {
      // Checked key store exceptions are rethrown as they are, without being declared.
      throw sneakyThrow(t);
    }
  }

  @TargetApi(19)
  public static String decryptAes(String hexInput) {
    try {
      Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
      // 128 is the GCM tag length in bits; the IV from ConfigStore must be the one used when the
      // data was encrypted.
      GCMParameterSpec spec = new GCMParameterSpec(128, ConfigStore.getInstance().getIv());
      // Mode 2 is Cipher.DECRYPT_MODE.
      cipher.init(2, getOrCreateAesKey(), spec);
      // The input is hex-decoded by ConfigStore and then passed through decodeBlob; a failed GCM
      // tag check throws and ends in an empty string.
      byte[] result = cipher.doFinal(ConfigStore.decodeBlob(ConfigStore.getInstance().hexToBytes(hexInput)));
      return new String(result, "UTF-8");
    } catch (Exception e) {
      return "";
    }
  }

  public static String decryptRsa(String encodedInput) {
    try {
      // Reads the private half of the pair that encryptRsa generates under this alias.
      PrivateKey privateKey = (PrivateKey) keyStore.getKey("KeyStoreUUID", null);
      Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
      cipher.init(2, privateKey);
      // Flag 0 is Base64.DEFAULT, the same flag encryptRsa encodes with.
      byte[] decoded = Base64.decode(encodedInput, 0);
      byte[] result = cipher.doFinal(decoded);
      // Uses the platform default charset, matching getBytes in encryptRsa.
      return new String(result);
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }

  public static String encryptRsa(Context context, String input) {
    try {
      KeyStore store = keyStore;
      if (!store.containsAlias("KeyStoreUUID")) {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
        // The pair is generated straight into the key store and allows only PKCS1 padding, the
        // padding both cipher strings here use.
        generator.initialize(new KeyGenParameterSpec.Builder("KeyStoreUUID", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT).setDigests(new String[]{"SHA-256", "SHA-512"}).setEncryptionPaddings(new String[]{"PKCS1Padding"}).build());
        generator.generateKeyPair();
      }
      // Input longer than one RSA block minus the padding overhead makes doFinal throw, which
      // returns an empty string.
      byte[] bytes = input.getBytes();
      KeyStore ks = keyStore;
      // Encryption uses the public key taken from the alias's certificate.
      PublicKey publicKey = ks.getCertificate("KeyStoreUUID").getPublicKey();
      Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
      // Mode 1 is Cipher.ENCRYPT_MODE.
      cipher.init(1, publicKey);
      byte[] result = cipher.doFinal(bytes);
      return Base64.encodeToString(result, 0);
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }

  // rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is unchecked at run time, so the original Throwable propagates; the
    // RuntimeException return type only lets callers write throw.
    throw (T) thrown;
  }
}
