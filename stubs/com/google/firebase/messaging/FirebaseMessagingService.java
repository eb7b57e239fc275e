// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (not served here): a plain
// service that is told of each push message; nothing delivers messages but a test's own call.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage remoteMessage) {}

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
