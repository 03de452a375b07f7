package com.google.android.gms.cast;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

final class zzaa implements OnCompleteListener<Void> {
    private CastRemoteDisplayLocalService zzevk;

    zzaa(CastRemoteDisplayLocalService service) {
        this.zzevk = service;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            this.zzevk.zzeb("remote display stopped");
        } else {
            this.zzevk.zzeb("Unable to stop the remote display, result unsuccessful");
            // The callback is read through get() and checked for null before use, since it may not
            // be set.
            if (this.zzevk.zzeuw.get() != null) {
                ((CastRemoteDisplayLocalService.Callbacks) this.zzevk.zzeuw.get())
                        .onRemoteDisplaySessionError(new Status(2202));
            }
        }
        // This runs after both outcomes, whether the stop succeeded or failed.
        CastRemoteDisplayLocalService.access$10700(this.zzevk, null);
    }
}
