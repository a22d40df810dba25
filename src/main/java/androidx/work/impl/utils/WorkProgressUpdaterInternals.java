package androidx.work.impl.utils;

import androidx.work.impl.WorkDatabase;

/**
 * Reads WorkProgressUpdater's package-private log tag and database for code outside its package
 * (the progress update in app.delivery.MultiAction, kind 4).
 */
public final class WorkProgressUpdaterInternals {
    public static final String TAG = WorkProgressUpdater.TAG;

    private WorkProgressUpdaterInternals() {
    }

    public static WorkDatabase database(WorkProgressUpdater updater) {
        return updater.mWorkDatabase;
    }
}
