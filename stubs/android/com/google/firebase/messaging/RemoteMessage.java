// Stand-in for Firebase Cloud Messaging, whose service can't be reached here: only the members the app calls.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * A push message, built from a Bundle in the FCM delivery form: "from", "google.message_id",
 * "google.sent_time" (long or numeric string, ms), "gcm.notification.title" and
 * "gcm.notification.body" (either one makes a notification part); every other key not starting
 * with "google." or "gcm." is a data entry (values as strings).
 */
public class RemoteMessage {

    private final String from;
    private final String messageId;
    private final long sentTime;
    private final Map<String, String> data = new HashMap<>();
    private final Notification notification;

    public RemoteMessage(Bundle bundle) {
        Bundle b = bundle == null ? new Bundle() : bundle;
        from = b.getString("from");
        messageId = b.getString("google.message_id");
        Object sent = b.get("google.sent_time");
        long time = 0L;
        if (sent instanceof Number) {
            time = ((Number) sent).longValue();
        } else if (sent != null) {
            try {
                time = Long.parseLong(sent.toString());
            } catch (NumberFormatException ignored) {
                time = 0L;
            }
        }
        sentTime = time;
        String title = b.getString("gcm.notification.title");
        String body = b.getString("gcm.notification.body");
        notification = title != null || body != null ? new Notification(title, body) : null;
        for (String key : b.keySet()) {
            if (key.equals("from") || key.startsWith("google.") || key.startsWith("gcm.")) {
                continue;
            }
            Object value = b.get(key);
            if (value != null) {
                data.put(key, value.toString());
            }
        }
    }

    public String getFrom() {
        return from;
    }

    public String getMessageId() {
        return messageId;
    }

    /** Milliseconds since the epoch when the message was sent (0 if not given). */
    public long getSentTime() {
        return sentTime;
    }

    public Map<String, String> getData() {
        return data;
    }

    /** The notification part, or null for a data-only message. */
    public Notification getNotification() {
        return notification;
    }

    /** Title and body shown to the user. */
    public static class Notification {

        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
