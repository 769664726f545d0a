/*
 * Keeps one app-wide SharedPreferences store with Gson helpers and a cached logged-in user parsed
 * from KEY_USER_DATA. init must run before instance is used; later calls are ignored.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.welsalio.bigtreehealth.ui.home.data.LoginUserData;

import java.lang.reflect.Type;

public class PrefsManager {
    public static PrefsManager instance;
    public SharedPreferences preferences;
    public Gson gson = new Gson();
    private LoginUserData userData = null;

    private PrefsManager(Context context) {
        preferences = context.getSharedPreferences("com.holdingtop.bigtreehealth.MyPreferenceManager", Context.MODE_PRIVATE);
        loadUserData();
    }

    public static void init(Context context) {
        if (instance == null) {
            instance = new PrefsManager(context);
        }
    }

    private void loadUserData() {
        userData = getObject("KEY_USER_DATA", LoginUserData.class);
    }

    /**
     * Reloads only while the cache is null, so a new KEY_USER_DATA written by putString is seen
     * only after clearUserData.
     */
    public LoginUserData getUserData() {
        if (userData == null) loadUserData();
        return userData;
    }

    /**
     * A missing key gives "", which Gson parses to null; malformed JSON is caught and also gives
     * null.
     */
    public <T> T getObject(String key, Type type) {
        T t;
        try {
            String s = preferences.getString(key, "");
            t = gson.fromJson(s, type);
        } catch (Exception e) {
            e.printStackTrace();
            t = null;
        }
        return t;
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    public void clearUserData() {
        userData = null;
        preferences.edit().remove("KEY_USER_DATA").apply();
    }

    public void putString(String key, String str) {
        preferences.edit().putString(key, str).apply();
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }
}
