/*
 * Defers applying notification settings to a remote display service: the service and settings are
 * captured at construction and passed to the service's static setter when run.
 */
package com.google.android.gms.cast;

final class NotificationSettingsUpdater implements Runnable {
    private CastRemoteDisplayLocalService service;
    private CastRemoteDisplayLocalService.NotificationSettings settings;

    NotificationSettingsUpdater(CastRemoteDisplayLocalService service, CastRemoteDisplayLocalService.NotificationSettings settings) {
        this.service = service;
        this.settings = settings;
    }

    @Override
    public final void run() {
        // The setter runs on whichever thread calls run, not on the thread that built this object.
        CastRemoteDisplayLocalService.setNotificationSettings(this.service, this.settings);
    }
}
