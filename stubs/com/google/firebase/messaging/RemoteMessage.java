// Stand-in for Firebase Cloud Messaging's RemoteMessage (com.google.firebase:firebase-messaging),
// which is not served here: a push message read from its extras. Only the members the app calls
// are here (notification title, body and image; the data map; the extras).
package com.google.firebase.messaging;

import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Bundle extras;
    private Map<String, String> data;

    public RemoteMessage(Bundle extras) {
        this.extras = extras;
    }

    public Bundle getExtras() {
        return extras;
    }

    /** The data payload: the extras' String values, less the keys the transport adds. */
    public Map<String, String> getData() {
        if (data == null) {
            data = new HashMap<>();
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                    data.put(key, (String) value);
                }
            }
        }
        return data;
    }

    /** The notification part, from the extras' gcm.n.title / gcm.n.body / gcm.n.image; null without a title or body. */
    public Notification getNotification() {
        if (!extras.containsKey("gcm.n.title") && !extras.containsKey("gcm.n.body")) return null;
        return new Notification(extras.getString("gcm.n.title"), extras.getString("gcm.n.body"), extras.getString("gcm.n.image"));
    }

    public static final class Notification {
        private final String title;
        private final String body;
        private final String image;

        Notification(String title, String body, String image) {
            this.title = title;
            this.body = body;
            this.image = image;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public String getImage() {
            return image;
        }
    }
}
