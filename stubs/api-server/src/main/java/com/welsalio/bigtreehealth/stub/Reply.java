// Stand-in for the app's backend API, whose service can't be reached here: one answer.
package com.welsalio.bigtreehealth.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An answer in the app's envelope: {"StatusCode", "Message", "Title", "Data"} (data/BaseResponse.kt,
 * ModelData.Response and the *Res classes). The HTTP status is 200 whatever StatusCode says: the
 * app's RetrofitUtil treats HTTP 2xx with StatusCode 200 as success and shows Title/Message of any
 * other StatusCode in a dialog (CityPickerDialog.showErrorDialog; 499 there sends the user to log
 * in again).
 */
public final class Reply {

    /** Title of every successful answer; MoreFragment's account deletion checks it. */
    public static final String SUCCESS_TITLE = "成功";
    /** A request the rules refuse (wrong password, bad code, taken phone...). */
    public static final int REFUSED = 400;
    /** Missing or unknown access token: the app ends the session (CityPickerDialog.showErrorDialog). */
    public static final int SESSION_END = 499;

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final int httpStatus;
    final String contentType;
    final byte[] body;
    /** StatusCode of the envelope, for the log line; 0 when the answer is not an envelope. */
    final int statusCode;
    /** Where a redirect sends the browser, or null. */
    String location;

    private Reply(int httpStatus, String contentType, byte[] body, int statusCode) {
        this.httpStatus = httpStatus;
        this.contentType = contentType;
        this.body = body;
        this.statusCode = statusCode;
    }

    /** StatusCode 200, Title "成功"; data may be null (then "Data" is left out). */
    public static Reply ok(String message, Object data) {
        return envelope(200, SUCCESS_TITLE, message, data);
    }

    public static Reply fail(int statusCode, String title, String message) {
        return envelope(statusCode, title, message, null);
    }

    public static Reply fail(int statusCode, String title, String message, Object data) {
        return envelope(statusCode, title, message, data);
    }

    public static Reply sessionEnd() {
        return fail(SESSION_END, "登入逾時", "登入狀態已失效，請重新登入");
    }

    public static Reply envelope(int statusCode, String title, String message, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("StatusCode", statusCode);
        map.put("Message", message);
        map.put("Title", title);
        if (data != null) {
            map.put("Data", data);
        }
        return new Reply(200, "application/json; charset=utf-8",
                GSON.toJson(map).getBytes(StandardCharsets.UTF_8), statusCode);
    }

    /** A plain HTTP answer outside the envelope (unknown path, static file). */
    static Reply raw(int httpStatus, String contentType, byte[] body) {
        return new Reply(httpStatus, contentType, body, 0);
    }

    /** HTTP 302 to location (a page that sends the browser on). */
    static Reply redirect(String location) {
        Reply reply = raw(302, "text/plain; charset=utf-8", new byte[0]);
        reply.location = location;
        return reply;
    }
}
