/*
 * Stand-in for Play Services Cast's CastRemoteDisplayLocalService, with only the members that the
 * leftover RemoteDisplayStopListener.java and NotificationSettingsUpdater.java in src/main/java
 * reach: a service that keeps its callbacks, its notification settings and its display, and logs
 * its messages. Nothing in the app starts it.
 */
package com.google.android.gms.cast;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.view.Display;

import com.google.android.gms.common.api.Status;

import java.lang.ref.WeakReference;

public class CastRemoteDisplayLocalService extends Service {

    private static final String TAG = "CastRemoteDisplay";

    public interface Callbacks {
        void onRemoteDisplaySessionError(Status errorReason);
    }

    public static class NotificationSettings {
    }

    WeakReference<Callbacks> callbacks = new WeakReference<>(null);
    private NotificationSettings notificationSettings;
    private Display display;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    void log(String message) {
        Log.d(TAG, message);
    }

    static void setNotificationSettings(CastRemoteDisplayLocalService service, NotificationSettings settings) {
        service.notificationSettings = settings;
    }

    static void setDisplay(CastRemoteDisplayLocalService service, Display display) {
        service.display = display;
    }
}
