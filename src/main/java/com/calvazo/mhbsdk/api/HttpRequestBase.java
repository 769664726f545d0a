/*
 * Subclasses set a ResponseListener and then call sendGet or sendPost with an endpoint name, which
 * ApiEndpoint.url turns into a full URL. Each call starts its own thread, and the outcome is
 * posted to the main looper. The listener field is read only when that post runs, so whichever
 * listener is set at that moment gets the result, and with none set the result is dropped.
 */
package com.calvazo.mhbsdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The HTTP layer under ApiRequest: one GET or POST (a JSON body) on a worker thread, the answer
 * handed to the ResponseListener on the main thread. An HTTP 2xx answer goes to onResponse with
 * its body; anything else (other status, no connection, bad URL) goes to onFailure.
 */
public abstract class HttpRequestBase {
    /**
     * Applies to the connect and to each read separately, so a slow answer can take longer than 30
     * s in total before onFailure.
     */
    private static final int TIMEOUT_MS = 30_000;

    public interface ResponseListener {
        void onResponse(String result);

        void onFailure();
    }

    private ResponseListener responseListener;

    protected final void setResponseListener(ResponseListener listener) {
        this.responseListener = listener;
    }

    protected final void sendGet(Context context, String url) {
        send(context, "GET", url, null);
    }

    protected final void sendPost(Context context, String url, String json) {
        send(context, "POST", url, json);
    }

    private void send(Context context, final String method, String url, final String json) {
        // Resolved on the calling thread, before the worker starts.
        final String target = ApiEndpoint.url(context, url);
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String body = null;
                try {
                    // Any exception (bad URL, no network, timeout) leaves body null and becomes
                    // onFailure; a 2xx with an empty body yields "" and goes to onResponse.
                    body = request(method, target, json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final String result = body;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (responseListener == null) {
                            return;
                        }
                        if (result == null) {
                            responseListener.onFailure();
                        } else {
                            responseListener.onResponse(result);
                        }
                    }
                });
            }
        }, "mhbsdk-http").start();
    }

    /** The answer's body on HTTP 2xx, otherwise null. */
    private static String request(String method, String url, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestProperty("Accept", "application/json");
            // GET passes a null json, so no request body or Content-Type is sent.
            if (json != null) {
                byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                // The length must be in bytes, not chars: "中" is one char but three UTF-8 bytes.
                connection.setFixedLengthStreamingMode(bytes.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(bytes);
                }
            }
            int code = connection.getResponseCode();
            // For example, 204 continues and returns its empty body, while 304 or 404 return null.
            if (code < 200 || code > 299) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[8192];
                int n;
                while ((n = in.read(chunk)) != -1) {
                    buffer.write(chunk, 0, n);
                }
                // Always decoded as UTF-8, whatever charset the answer declares.
                return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            // Runs on every exit, including the early null return and thrown exceptions.
            connection.disconnect();
        }
    }
}
