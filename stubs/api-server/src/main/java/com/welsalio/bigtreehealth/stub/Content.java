// Stand-in for the app's backend API, whose service can't be reached here: the server's own
// read-only content (catalogues and texts), kept as JSON files in src/main/resources/api-server/.
package com.welsalio.bigtreehealth.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/**
 * Each content file is an object {"_about": "...", "data": ...}; handlers get its "data". The
 * text "{BASE}" in a file stands for the server's address as the app reached it (its API_URL),
 * so image and page links point back at this server.
 */
final class Content {

    private Content() {
    }

    static JsonElement data(String name, Request req) {
        String text = new String(bytes("content/" + name + ".json"), StandardCharsets.UTF_8)
                .replace("{BASE}", req.baseUrl());
        JsonObject file = JsonParser.parseString(text).getAsJsonObject();
        return file.get("data");
    }

    /** Text made safe to put in an HTML page. */
    static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A file under static/, or null when there is none. */
    static byte[] staticFile(String name) {
        if (name.isEmpty() || name.contains("..") || name.contains("/")) {
            return null;
        }
        InputStream in = Content.class.getResourceAsStream("/api-server/static/" + name);
        if (in == null) {
            return null;
        }
        try (InputStream stream = in) {
            return stream.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static byte[] bytes(String path) {
        try (InputStream in = Content.class.getResourceAsStream("/api-server/" + path)) {
            if (in == null) {
                throw new IllegalStateException("missing resource api-server/" + path);
            }
            return in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
