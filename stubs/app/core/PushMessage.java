// Stand-in for Firebase Cloud Messaging's RemoteMessage: the extras bundle of a delivered push message.
package app.core;

import android.os.Bundle;

/** A push message: its data and the FCM fields in the extras bundle. */
public final class PushMessage {
    public static final int PRIORITY_UNKNOWN = 0;
    public static final int PRIORITY_HIGH = 1;
    public static final int PRIORITY_NORMAL = 2;

    public final Bundle bundle;

    public PushMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /** The data payload of the message (the extras that are not FCM fields). */
    public java.util.Map<String, String> getData() {
        java.util.HashMap<String, String> data = new java.util.HashMap<>();
        for (String key : this.bundle.keySet()) {
            if (key.startsWith("google.") || key.startsWith("gcm.") || key.equals("from")
                    || key.equals("message_type") || key.equals("collapse_key")) {
                continue;
            }
            Object value = this.bundle.get(key);
            if (value instanceof String) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    /** Delivery priority: {@link #PRIORITY_HIGH}, {@link #PRIORITY_NORMAL} or unknown. */
    public int getPriority() {
        String p = this.bundle.getString("google.delivered_priority");
        if (p == null) {
            p = this.bundle.getString("google.priority");
        }
        if ("high".equals(p)) {
            return PRIORITY_HIGH;
        }
        if ("normal".equals(p)) {
            return PRIORITY_NORMAL;
        }
        return PRIORITY_UNKNOWN;
    }

    /** Time the message was sent, in epoch milliseconds (0 when unknown). */
    public long getSentTime() {
        Object sent = this.bundle.get("google.sent_time");
        if (sent instanceof Long) {
            return (Long) sent;
        }
        if (sent instanceof String) {
            try {
                return Long.parseLong((String) sent);
            } catch (NumberFormatException e) {
                return 0L;
            }
        }
        return 0L;
    }
}
