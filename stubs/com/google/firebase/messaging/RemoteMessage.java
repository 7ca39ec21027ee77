// Stand-in for Firebase Cloud Messaging's RemoteMessage: a message read from the extras of the intent
// that starts FirebaseMessagingService. "title" and "body" make its Notification (none when both are
// missing: a data-only message); every other extra is its data, as a string.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final Notification notification;
    private final Map<String, String> data = new HashMap<>();

    RemoteMessage(Bundle extras) {
        notification = extras.containsKey("title") || extras.containsKey("body")
                ? new Notification(extras.getString("title"), extras.getString("body")) : null;
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value != null && !"title".equals(key) && !"body".equals(key)) {
                data.put(key, String.valueOf(value));
            }
        }
    }

    public Notification getNotification() {
        return notification;
    }

    public Map<String, String> getData() {
        return data;
    }

    /**
     * Carries only title and body, unlike Firebase's Notification, which also has fields such as
     * the icon and channel id.
     */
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
