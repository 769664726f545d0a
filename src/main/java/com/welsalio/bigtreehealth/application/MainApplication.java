/*
 * Sets up process-wide state when the app starts. onCreate reads the base URLs from the bundled
 * android.env asset, initialises PrefsManager and the Album image picker, and publishes this
 * instance through sIns. It then replaces the default HTTPS socket factory and hostname check, and
 * asks Google Play services to update the security provider in the background. A lifecycle
 * callback keeps the static nowActivity and activityVisible in step with whichever activity is
 * resumed, so other code can read them without holding an activity reference.
 */
package com.welsalio.bigtreehealth.application;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDexApplication;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.security.ProviderInstaller;
import com.welsalio.bigtreehealth.data.ModelData;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;

import app.common.ImageAlbumLoader;
import app.common.PrefsManager;


import java.io.InputStream;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Locale;
import java.util.Properties;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;

public class MainApplication extends MultiDexApplication {
    /**
     * Hostnames listed here are rejected by the verifier that handleSSLHandshake installs; the
     * array is empty, so that check rejects nothing until entries are added.
     */
    private static String[] VERIFY_HOST_NAME_ARRAY = {};
    /**
     * Captured when the class loads, before handleSSLHandshake replaces the default, so the new
     * verifier can delegate to the platform one instead of calling itself.
     */
    private static final HostnameVerifier PLATFORM_HOSTNAME_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();
    /**
     * Set in onCreate and null before that runs.
     */
    static public MainApplication sIns;
    public String mAccessToken;
    /** The backend's base URL, from the asset android.env (API_URL); WebServiceUtil.apiUrl() uses it when set. */
    public String apiUrl;
    /** The partner doctor API's base URL, from android.env (DOCTOR_API_URL); WebServiceUtil.doctorAPIURL() uses it when set. */
    public String doctorApiUrl;
    public Boolean isFtMember = false;
    public Boolean isInvitee = false;
    public ModelData.FtMember ftData = null;

    /**
     * Holds the activity between onActivityResumed and onActivityPaused and is null otherwise.
     * Because the outgoing activity pauses before the incoming one resumes, a switch ends with the
     * new activity stored here.
     */
    static public Activity nowActivity;
    static public Boolean activityVisible = false;

    public static void handleSSLHandshake() {
        try {
            // Passing null key and trust managers makes init use the default ones. If getInstance
            // or init throws, the catch leaves both process defaults unchanged.
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, null, new SecureRandom());

            //获取上述SSLContext的sslSocketFactory
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
            //接下里就是对服务器的host验证了。
            HttpsURLConnection.setDefaultHostnameVerifier((hostname, session) -> {
                // Checks run in order: empty names fail first, then listed names, and only the
                // remaining names reach the platform check.
                if (TextUtils.isEmpty(hostname)) {
                    return false;
                }
                if (Arrays.asList(VERIFY_HOST_NAME_ARRAY).contains(hostname)) {
                    return false;
                }
                return PLATFORM_HOSTNAME_VERIFIER.verify(hostname, session);
            });
        } catch (Exception ignored) {

        }
    }

    /**
     * Returns whatever keys were read. A missing or unreadable asset gives empty Properties, so
     * getProperty in onCreate then yields null.
     */
    private Properties loadEnv(Context context) {
        Properties properties = new Properties();
        try {

            InputStream fis = context.getAssets().open("android.env");
            properties.load(fis);
            fis.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return properties;
    }

    private void upgradeSecurityProvider() {
        // Runs asynchronously, and onCreate does not wait for it to finish.
        ProviderInstaller.installIfNeededAsync(this, new ProviderInstaller.ProviderInstallListener() {
            @Override
            public void onProviderInstalled() {
                Log.d("TAG", "onProviderInstalled: ");
            }

            @Override
            public void onProviderInstallFailed(int i, Intent intent) {
                // Passes the Play services error code on, so the user sees the matching
                // notification.
                GoogleApiAvailability.getInstance().showErrorNotification(MainApplication.this, i);
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The env values are read first, so apiUrl and doctorApiUrl are already set when sIns
        // exposes this instance.
        Properties properties = loadEnv(getApplicationContext());
        String property = properties.getProperty("API_URL");
        Log.d("MainApplication 真假", "API URL: " + property);
        apiUrl = property;
        doctorApiUrl = properties.getProperty("DOCTOR_API_URL");

        PrefsManager.init(this);
        sIns = this;

        AlbumConfig albumConfig = AlbumConfig.newBuilder(this)
                .setAlbumLoader(new ImageAlbumLoader())
                .setLocale(Locale.getDefault())
                .build();
        Album.initialize(albumConfig);

        handleSSLHandshake();

        upgradeSecurityProvider();

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                nowActivity = activity;
                activityVisible = true;
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                nowActivity = null;
                activityVisible = false;
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }
        });

    }


}
