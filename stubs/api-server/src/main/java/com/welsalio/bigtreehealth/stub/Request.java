// Stand-in for the app's backend API, whose service can't be reached here: one parsed request.
package com.welsalio.bigtreehealth.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A request as the handlers see it. The path is relative to /api/, as the app's Retrofit paths
 * are ("api_login.php", "v2/member/api_del.php"). Form fields come from an
 * application/x-www-form-urlencoded body or from the text parts of a multipart/form-data body;
 * a JSON body is kept as a tree; query parameters are kept apart.
 */
public final class Request {

    /** A file part of a multipart body. */
    public static final class Upload {
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Upload(String fileName, String contentType, byte[] bytes) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final String method;
    public final String path;
    public final Map<String, String> query;
    public final Map<String, String> fields = new LinkedHashMap<>();
    public final Map<String, Upload> files = new LinkedHashMap<>();
    /** The JSON body, or null when the body was not JSON. */
    public final JsonElement json;
    private final Headers headers;

    Request(String method, String path, String rawQuery, Headers headers, byte[] body) {
        this.method = method;
        this.path = path;
        this.headers = headers;
        this.query = Collections.unmodifiableMap(parseForm(rawQuery));
        String type = headers.getFirst("Content-Type");
        String lower = type == null ? "" : type.toLowerCase(Locale.ROOT);
        JsonElement parsed = null;
        if (lower.startsWith("application/x-www-form-urlencoded")) {
            fields.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
        } else if (lower.startsWith("application/json")) {
            String text = new String(body, StandardCharsets.UTF_8);
            parsed = text.isBlank() ? null : JsonParser.parseString(text);
        } else if (lower.startsWith("multipart/form-data")) {
            parseMultipart(body, boundaryOf(type));
        }
        this.json = parsed;
    }

    /** A form field (urlencoded body or multipart text part), or null. */
    public String field(String name) {
        return fields.get(name);
    }

    /** A form field, or "" when it was not sent. */
    public String text(String name) {
        String value = fields.get(name);
        return value == null ? "" : value.trim();
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    /**
     * The token the app sends: ConnectionInterceptor adds "AccessToken: Basic <token>" to every
     * request (before login the token part is the text "null").
     */
    public String accessToken() {
        String value = headers.getFirst("AccessToken");
        if (value == null) {
            return null;
        }
        value = value.trim();
        if (value.regionMatches(true, 0, "Basic ", 0, 6)) {
            value = value.substring(6).trim();
        }
        return value.isEmpty() ? null : value;
    }

    /** The server's own address as the app reached it, ending in "/" (the app's API_URL). */
    public String baseUrl() {
        String host = headers.getFirst("Host");
        return "http://" + (host == null ? "127.0.0.1" : host) + "/";
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String boundaryOf(String contentType) {
        for (String param : contentType.split(";")) {
            String p = param.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                String b = p.substring(9);
                if (b.length() >= 2 && b.startsWith("\"") && b.endsWith("\"")) {
                    b = b.substring(1, b.length() - 1);
                }
                return b;
            }
        }
        return null;
    }

    /**
     * Splits a multipart/form-data body on "--boundary" lines. Each part has its headers, a blank
     * line, then its bytes up to the CRLF before the next delimiter.
     */
    private void parseMultipart(byte[] body, String boundary) {
        if (boundary == null) {
            return;
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            // "--" after the delimiter closes the body
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                return;
            }
            start = skipLineEnd(body, start);
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                return;
            }
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') {
                end -= 2;
            } else if (end >= 1 && body[end - 1] == '\n') {
                end -= 1;
            }
            readPart(body, start, end);
            pos = next;
        }
    }

    private void readPart(byte[] body, int start, int end) {
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int split = indexOf(body, blank, start);
        if (split < 0 || split > end) {
            return;
        }
        int contentStart = split + 4;
        String head = new String(body, start, split - start, StandardCharsets.UTF_8);
        String name = null;
        String fileName = null;
        String type = null;
        for (String line : head.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon < 0) {
                continue;
            }
            String key = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
            String value = line.substring(colon + 1).trim();
            if (key.equals("content-disposition")) {
                name = dispositionParam(value, "name");
                fileName = dispositionParam(value, "filename");
            } else if (key.equals("content-type")) {
                type = value;
            }
        }
        if (name == null) {
            return;
        }
        byte[] bytes = Arrays.copyOfRange(body, contentStart, Math.max(contentStart, end));
        if (fileName == null) {
            fields.put(name, new String(bytes, StandardCharsets.UTF_8));
        } else {
            files.put(name, new Upload(fileName, type, bytes));
        }
    }

    private static String dispositionParam(String disposition, String param) {
        for (String piece : disposition.split(";")) {
            String p = piece.trim();
            int eq = p.indexOf('=');
            if (eq > 0 && p.substring(0, eq).trim().equalsIgnoreCase(param)) {
                String v = p.substring(eq + 1).trim();
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
                    v = v.substring(1, v.length() - 1);
                }
                return v;
            }
        }
        return null;
    }

    private static int skipLineEnd(byte[] body, int i) {
        if (i < body.length && body[i] == '\r') {
            i++;
        }
        if (i < body.length && body[i] == '\n') {
            i++;
        }
        return i;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
