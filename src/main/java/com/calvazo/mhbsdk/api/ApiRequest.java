/*
 * Runs one HTTP call per static entry point: each execute method builds a fresh instance,
 * optionally opens a progress dialog, stores the URL and a single "json" parameter, then sends
 * either a POST with a JSON body or a GET whose URL has parameter keys substituted. The instance
 * registers itself as the HttpRequestBase response listener, so replies come back to onResponse or
 * onFailure, which close the dialog and forward to the caller's RequestCallback. The callback is
 * set before any send, because an empty URL triggers onFinish on it immediately.
 */
package com.calvazo.mhbsdk.api;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.regex.Matcher;

public final class ApiRequest extends HttpRequestBase implements HttpRequestBase.ResponseListener {

    /**
     * Static and reassigned by every executeMap and executeObject call, so all instances share the
     * latest one.
     */
    private static Gson gson;

    private Context context;
    private RequestCallback callback;

    private HashMap<String, String> params;

    private ProgressDialog progressDialog;
    /**
     * Set whenever showProgress runs, even for a non-Activity context where no dialog gets
     * created.
     */
    private boolean progressRequested;
    private String content;


    private ApiRequest(Context context) {
        setResponseListener(this);
        this.context = context;
    }

    public enum HttpConnectType {
        HTTP_GET,
        HTTP_POST
    }

    /**
     * For POST the json text is the body; for GET every occurrence of "json" in the URL is
     * replaced by it, e.g. "/q?d=json" with json "{}" becomes "/q?d={}".
     */
    public static void execute(Context context, String apiUrl, String json, RequestCallback callback, HttpConnectType type, HashMap<String, String> messages) {
        ApiRequest request = new ApiRequest(context);

        // A null messages map means no dialog; an empty or missing title or msg falls back to the
        // default text.
        if (messages != null) {
            request.showProgress(
                    TextUtils.isEmpty(messages.get("title")) ? "處理中" : messages.get("title"),
                    TextUtils.isEmpty(messages.get("msg")) ? "請稍後..." : messages.get("msg"));
        }

        request.setContent(apiUrl);

        HashMap<String, String> tempParms = new HashMap<>();
        try {
            tempParms.put("json", json);
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }

        request.setParams(tempParms);
        request.setCallback(callback);

        // A null type matches neither branch, so nothing is sent and no callback runs.
        if (type != HttpConnectType.HTTP_GET) {
            if (type == HttpConnectType.HTTP_POST) {
                request.sendJson(json);
            }
        } else {
            request.applyParams();
        }
    }

    public static void executeMap(Context context, String apiUrl, HashMap<String, String> jsonMap, RequestCallback callback, HttpConnectType type, HashMap<String, String> messages) {
        ApiRequest request = new ApiRequest(context);

        if (messages != null) {
            request.showProgress(
                    TextUtils.isEmpty(messages.get("title")) ? "處理中" : messages.get("title"),
                    TextUtils.isEmpty(messages.get("msg")) ? "請稍後..." : messages.get("msg"));
        }

        request.setContent(apiUrl);

        HashMap<String, String> tempParms = new HashMap<>();

        gson = new Gson();

        try {
            tempParms.put("json", gson.toJson(jsonMap));
        } catch (Exception ex) {
            // If serialization throws, the raw map becomes the parameter set, so a GET substitutes
            // each of its keys into the URL.
            tempParms = jsonMap;
        }

        request.setParams(tempParms);
        request.setCallback(callback);

        if (type != HttpConnectType.HTTP_GET) {
            if (type == HttpConnectType.HTTP_POST) {
                request.sendJson(gson.toJson(jsonMap));
            }
        } else {
            request.applyParams();
        }
    }

    /**
     * Unlike the other entry points, messages is read without a null check, so callers must pass a
     * map.
     */
    public static void executeObject(Context context, String apiUrl, HashMap<String, Object> jsonObject, RequestCallback callback, HttpConnectType type, HashMap<String, String> messages) {
        ApiRequest request = new ApiRequest(context);

        request.showProgress(
                TextUtils.isEmpty(messages.get("title")) ? "處理中" : messages.get("title"),
                TextUtils.isEmpty(messages.get("msg")) ? "請稍後..." : messages.get("msg"));

        request.setContent(apiUrl);

        HashMap<String, String> tempParms = new HashMap<>();
        gson = new Gson();
        try {
            tempParms.put("json", gson.toJson(jsonObject));
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }

        request.setParams(tempParms);
        request.setCallback(callback);

        if (type != HttpConnectType.HTTP_GET) {
            if (type == HttpConnectType.HTTP_POST) {
                request.sendJson(gson.toJson(jsonObject));
            }
        } else {
            request.applyParams();
        }
    }

    private ApiRequest setParams(HashMap<String, String> params) {
        this.params = params;
        return this;
    }

    private ApiRequest setCallback(RequestCallback callback) {
        this.callback = callback;
        return this;
    }

    private ApiRequest setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * The dialog only exists when context is an Activity; showProgressIfNeeded and dismissProgress
     * rely on that.
     */
    private ApiRequest showProgress(String title, String message) {

        progressRequested = true;

        // A progress dialog can only be shown on top of an Activity
        if (context instanceof Activity) {
            title = TextUtils.isEmpty(title) ? "Processing" : title;
            message = !TextUtils.isEmpty(message) ? message : "Please wait...";
            progressDialog = ProgressDialog.show(context, title, message, true);
        }

        return this;
    }

    /**
     * An empty URL skips the request and reports completion through onFinish instead of onResult.
     */
    private void applyParams() {
        if (TextUtils.isEmpty(content)) {
            dismissProgress();
            callback.onFinish();
            return;
        }

        showProgressIfNeeded();

        String url = content;

        // Substitute each parameter key found in the URL with its value
        if (this.params != null && this.params.size() > 0) {
            for (String key : params.keySet()) {
                // Keys act as regular expressions, while quoteReplacement keeps any "$" or "\" in
                // a value literal.
                url = url.replaceAll(key, Matcher.quoteReplacement(params.get(key)));
            }
        }

        sendGet(context, url);
    }

    /**
     * Called by the base class on success; the dialog is closed before the caller sees the result.
     */
    @Override
    public final void onResponse(String result) {
        dismissProgress();
        callback.onResult(result);
    }

    @Override
    public final void onFailure() {
        dismissProgress();
        callback.onFinish();
    }

    /**
     * Re-shows the dialog created in showProgress, but not on an Activity that is already
     * finishing, where showing a window would fail.
     */
    private void showProgressIfNeeded() {
        if (progressDialog != null) {

            boolean isNeedDisplayProgress = progressRequested;

            if (isNeedDisplayProgress && context instanceof Activity) {
                if (!(((Activity) context).isFinishing())) {
                    progressDialog.show();
                }
            }
        }
    }

    private void dismissProgress() {
        if (progressDialog != null) {

            boolean isNeedDisplayProgress = progressRequested;

            // The Activity cast holds because progressDialog is only created when context is an
            // Activity.
            if (isNeedDisplayProgress && !(((Activity) context).isFinishing())) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Mirrors applyParams: an empty URL ends with onFinish rather than a request.
     */
    private void sendJson(String json) {
        if (!TextUtils.isEmpty(content)) {
            showProgressIfNeeded();
            sendPost(context, content, json);
        } else {
            dismissProgress();
            callback.onFinish();
        }
    }

    /**
     * onResult receives the response text; onFinish signals failure or an empty URL, never both
     * for one request.
     */
    public interface RequestCallback {
        void onResult(String result);

        void onFinish();
    }
}
