/*
 * Stand-in for the push service (Firebase Cloud Messaging and the Google Play services that hand its
 * messages to an app; neither is on these machines): a message sent to the app is given, as Android
 * does, to the service its manifest registers for the action com.google.firebase.MESSAGING_EVENT,
 * which is created and then called with onMessageReceived.
 */
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

public class PushService {

    public static void send(Context app, RemoteMessage message) throws ReflectiveOperationException {
        Intent action = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        for (ResolveInfo r : app.getPackageManager().queryIntentServices(action, 0)) {
            FirebaseMessagingService service = (FirebaseMessagingService) Class.forName(r.serviceInfo.name)
                    .getDeclaredConstructor().newInstance();
            service.create(app.getApplicationContext());
            service.onMessageReceived(message);
        }
    }
}
