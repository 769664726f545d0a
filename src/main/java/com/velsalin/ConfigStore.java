package com.velsalin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Map;

/**
 * The SDK's key/value store: the SharedPreferences file named after the app's package, which the
 * app reads too (MHBActivity looks there for the File_Ticket_* and AuthKey_* keys). init(Context)
 * opens it (MHB's constructor); getInstance() and valueOf() both return the one store.
 */
public final class ConfigStore {
    private static final String KEY_DEVICE_UUID = "HEALTH_DEVICE_UUID";
    private static final String KEY_CARD_IV = "HEALTH_CARD_IV";
    private static final String KEY_BIO_NOTIFIED = "HEALTH_BIO_NOTIFIED";
    private static final String KEY_FIRST_RUN = "HEALTH_FIRST_RUN";
    /**
     * What a biometric log-in sends again: ID, card number and card password. Their writer is not
     * in the tree (PlanSelectActivity gets the ID number and password under hidden extra keys).
     */
    private static final String KEY_BIO_ID = "HEALTH_BIO_ID";
    private static final String KEY_BIO_CARD_NO = "HEALTH_BIO_CARD_NO";
    private static final String KEY_BIO_CARD_PWD = "HEALTH_BIO_CARD_PWD";

    private static ConfigStore instance;

    private final SharedPreferences prefs;

    private ConfigStore(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        prefs = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new ConfigStore(context);
        }
    }

    public static ConfigStore getInstance() {
        return instance;
    }

    public static ConfigStore valueOf() {
        return instance;
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String get(String key) {
        return prefs.getString(key, "");
    }

    public void configure(String key, String value) {
        put(key, value);
    }

    public String configure(String key) {
        return get(key);
    }

    public Map<String, ?> getAll() {
        return prefs.getAll();
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    /** The device UUID, RSA-encrypted by KeyStoreCrypto (MHB.configure); "" before the first run. */
    public String getDeviceUuid() {
        return get(KEY_DEVICE_UUID);
    }

    /** Keeps the AES-GCM IV of the remembered card number (LoginResponseHandler). */
    public void startProc(byte[] iv) {
        put(KEY_CARD_IV, configure(iv));
    }

    /** The IV kept by startProc(byte[]); KeyStoreCrypto.decryptAes reads it. */
    public byte[] getIv() {
        return hexToBytes(get(KEY_CARD_IV));
    }

    /** Bytes as hex text, to keep cipher text in the store; decodeBlob(hexToBytes(s)) gives them back. */
    public static String configure(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return hex.toString();
    }

    public static byte[] decodeBlob(byte[] bytes) {
        return bytes;
    }

    public byte[] hexToBytes(String hex) {
        if (hex == null || hex.length() < 2) {
            return new byte[0];
        }
        byte[] result = new byte[hex.length() / 2];
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) ((Character.digit(hex.charAt(2 * i), 16) << 4) + Character.digit(hex.charAt(2 * i + 1), 16));
        }
        return result;
    }

    /** True when a value was stored (LoginResponseHandler checks the remembered card after writing it). */
    public static boolean verifyStoredValue(String value) {
        return !TextUtils.isEmpty(value);
    }

    /** Whether the "use biometrics?" question was already asked after a log-in. */
    public boolean isBioNotified() {
        return "1".equals(get(KEY_BIO_NOTIFIED));
    }

    /** Marks the biometrics question as asked (BiometricSetupChoiceListener, either answer). */
    public void onFetchDataSuccess() {
        put(KEY_BIO_NOTIFIED, "1");
    }

    /** The first-run flag LoginActivity2 checks before it shows DataReadyActivity. */
    public String fetchData() {
        return get(KEY_FIRST_RUN);
    }

    public void fetchData(String value) {
        put(KEY_FIRST_RUN, value);
    }

    /** The ID number kept for biometric log-in; "" means biometric log-in is off. */
    public String makeFile() {
        return get(KEY_BIO_ID);
    }

    /** The card number kept for biometric log-in. */
    public String fetchPreData() {
        return get(KEY_BIO_CARD_NO);
    }

    /** The card password kept for biometric log-in. */
    public String onFetchDataFailure() {
        return get(KEY_BIO_CARD_PWD);
    }
}
