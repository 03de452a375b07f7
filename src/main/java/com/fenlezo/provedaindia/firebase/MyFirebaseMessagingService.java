/*
 * Turns each incoming push message into a system notification that opens OfferAdvDetailsActivity,
 * passing the message's data value for id as the click_action extra. Title and body come from the
 * message's notification part when it is present. A process-wide counter supplies fresh request
 * codes and notification ids, so notifications stack instead of replacing each other.
 */
package com.fenlezo.provedaindia.firebase;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.fenlezo.provedaindia.R;
import com.fenlezo.provedaindia.activity.DashboardActivity;
import com.fenlezo.provedaindia.activity.OfferAdvDetailsActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.concurrent.atomic.AtomicInteger;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "FCM Service";
    private static final int REQUEST_CODE = 1;
    private static final int NOTIFICATION_ID = 6578;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // A message of data only has no notification part, so its notification has no title or text.
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        String body = notification == null ? null : notification.getBody();

        Intent newIntent = new Intent(getApplicationContext(), OfferAdvDetailsActivity.class);

        newIntent.putExtra("click_action", remoteMessage.getData().get("id"));
        // A fresh request code keeps a separate PendingIntent for each notification. With a shared
        // code, FLAG_UPDATE_CURRENT would overwrite the extras of earlier ones, since extras do
        // not count when intents are compared.
        PendingIntent p =  PendingIntent.getActivity(getApplicationContext(), NotificationID.getID(), newIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // BigTextStyle lets the full body show when the notification is expanded. A null body
        // leaves both the text and the expanded text empty.
        NotificationCompat.Builder notificationBuilder= new NotificationCompat.Builder(getApplicationContext())
                .setSmallIcon(getNotificationIcon())
                .setContentTitle(notification == null ? null : notification.getTitle())
                .setContentText(body)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setContentIntent(p);

        NotificationManager notificationManager;
        notificationManager=(NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);

        // getID is called again here, so the notification id differs from the request code. For
        // the first message, the request code is 1 and the id is 2.
        notificationManager.notify(NotificationID.getID(),notificationBuilder.build());

        Log.d(TAG, "Notification Message Bodyid: " + remoteMessage.getData().get("id") );

    }

    private int getNotificationIcon() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        }
        return R.mipmap.ic_launcher;
    }

    private void showNotifications(String title, String message) {

        Intent intent = new Intent(this, DashboardActivity.class);

        PendingIntent pendingIntent = PendingIntent.getActivity(this, REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new NotificationCompat.Builder(this)
                .setContentText(message)
                .setContentTitle(title)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .build();

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    public static class NotificationID {
        /**
         * Starts at zero for each process, so ids restart after the app's process is recreated.
         * incrementAndGet is atomic, so concurrent callers in one process never get the same
         * value.
         */
        private final static AtomicInteger c = new AtomicInteger(0);
        public static int getID() {
            return c.incrementAndGet();
        }
    }
}
