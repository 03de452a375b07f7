/*
 * Stand-in for Firebase's FirebaseMessagingService (these machines have no Google Play services or
 * Firebase): a plain Service whose onMessageReceived a subclass overrides; a message is delivered
 * by calling it with a RemoteMessage (PushService).
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    /** What Android does before a started service gets its first message: attach, then onCreate. */
    void create(Context base) {
        attachBaseContext(base);
        onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
