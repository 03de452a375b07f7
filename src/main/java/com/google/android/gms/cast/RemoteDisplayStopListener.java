/*
 * Handles completion of the task that stops a remote display on the given service. It logs the
 * outcome, reports a failure status to any registered callback, and in both cases clears the
 * service's display.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

final class RemoteDisplayStopListener implements OnCompleteListener<Void> {
    private CastRemoteDisplayLocalService service;

    RemoteDisplayStopListener(CastRemoteDisplayLocalService service) {
        this.service = service;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            this.service.log("remote display stopped");
        } else {
            this.service.log("Unable to stop the remote display, result unsuccessful");
            if (this.service.callbacks.get() != null) {
                this.service.callbacks.get()
                        .onRemoteDisplaySessionError(new Status(2202));
            }
        }
        // This runs on success and failure alike.
        CastRemoteDisplayLocalService.setDisplay(this.service, null);
    }
}
