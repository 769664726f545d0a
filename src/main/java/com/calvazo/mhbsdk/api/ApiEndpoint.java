package com.calvazo.mhbsdk.api;

import android.content.Context;
import android.text.TextUtils;

import java.io.InputStream;
import java.util.Properties;

/**
 * The health bank's endpoints, as paths under one base URL. The base comes from the app's asset
 * "android.env", key MHB_API_URL (as the app's own API_URL does); HttpRequestBase puts the two
 * together when it sends. Without a base nothing can be reached and every request fails.
 */
public final class ApiEndpoint {
    /** Service status (MHB.startProc, fetchData, fetchPreData, makeFile). */
    public static final String status = "status";
    /** Announcements: maintenance notice, statement and note texts ("sub"). */
    public static final String announcement = "announcement";
    /** Log in with ID number, card number and card password (LoginActivity2). */
    public static final String valueOf = "login";
    /** The data categories and months the member can have produced (PlanSelectActivity). */
    public static final String DATA_CATEGORY = "data_category";
    /** Ask for the chosen data to be produced; answers a file ticket (DataDownloadStatementActivity). */
    public static final String DATA_DOWNLOAD = "data_download";
    /** The produced file of a file ticket (MHB.fetchData). */
    public static final String dataTicket = "data_ticket";
    /** Confirms a file received by dataTicket. */
    public static final String dataFile = "data_file";
    /** A pre-authorisation file ticket from its pre-authorisation token (MHB.makeFile). */
    public static final String makeFileTicket = "make_file_ticket";
    /** The file of a pre-authorisation ticket (MHB.fetchPreData). */
    public static final String preDataTicket = "pre_data_ticket";
    /** Confirms a file received by preDataTicket. */
    public static final String preDataFile = "pre_data_file";

    private static String baseUrl;

    private ApiEndpoint() {
    }

    /** The full URL of an endpoint; an endpoint that already is a URL stays as it is. */
    static String url(Context context, String endpoint) {
        if (endpoint.startsWith("http://") || endpoint.startsWith("https://")) {
            return endpoint;
        }
        String base = baseUrl(context);
        return TextUtils.isEmpty(base) ? endpoint : base + endpoint;
    }

    private static synchronized String baseUrl(Context context) {
        if (baseUrl == null) {
            Properties properties = new Properties();
            try (InputStream in = context.getAssets().open("android.env")) {
                properties.load(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String base = properties.getProperty("MHB_API_URL", "").trim();
            baseUrl = base.isEmpty() || base.endsWith("/") ? base : base + "/";
        }
        return baseUrl;
    }
}
