package com.google.android.gms.cast;

/**
 * Runnable that hands the stored notification settings to the service when it runs.
 */
final class zzy implements Runnable {
    private CastRemoteDisplayLocalService zzevk;
    private CastRemoteDisplayLocalService.NotificationSettings zzevn;

    zzy(CastRemoteDisplayLocalService service, CastRemoteDisplayLocalService.NotificationSettings settings) {
        this.zzevk = service;
        this.zzevn = settings;
    }

    @Override
    public final void run() {
        CastRemoteDisplayLocalService.access$9800(this.zzevk, this.zzevn);
    }
}
