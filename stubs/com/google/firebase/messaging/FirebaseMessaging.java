// Stand-in for Firebase Cloud Messaging (not served): hands out a fixed local token; nothing is sent.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stand-in for Firebase Cloud Messaging (not served): hands out a fixed registration token. */
public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Tasks.forResult("local-fcm-token");
    }

    /** The app context (obfuscated field b); the stand-in has none. */
    public android.content.Context b;

    /** The Firebase app (obfuscated field a). */
    public com.google.firebase.FirebaseApp a = new com.google.firebase.FirebaseApp();

    /** The app's metadata (obfuscated field h). */
    public Metadata h = new Metadata();

    /** The token store of the context (obfuscated static c). */
    public static Store c(android.content.Context context) {
        return new Store(context);
    }

    /** The token store: its shared preferences ("com.google.android.gms.appid"). */
    public static class Store {
        public final Object prefs;

        Store(android.content.Context context) {
            prefs = context == null ? null : context.getSharedPreferences("com.google.android.gms.appid", android.content.Context.MODE_PRIVATE);
        }
    }

    /** The app's metadata: its version. */
    public static class Metadata {
        public String appVersion() {
            return "1";
        }
    }

    /** The registration token, fetched in place (obfuscated a). */
    public String a() {
        return "local-fcm-token";
    }
}
