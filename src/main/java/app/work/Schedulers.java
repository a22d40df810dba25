/*
 * Hands unfinished work to a list of Scheduler instances. Inside one transaction it loads
 * content-URI work and up to the configured maximum of other eligible work, marks each as
 * scheduled at the clock's current time, and loads up to 200 specs from a wider query. Afterwards
 * the merged first set goes to each scheduler whose canSchedule is true, and the 200-limited set
 * to each whose canSchedule is false.
 */
package app.work;

import androidx.work.impl.WorkDatabase;

import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.work.Configuration;
import androidx.work.Logger;
import androidx.work.Clock;

public abstract class Schedulers {

    public static final String TAG = Logger.tagWithPrefix("Schedulers");

    public static void updateLastScheduledTime(WorkSpecDao workSpecDao, Clock workProcessor, List arrayList) {
        // An empty list skips the clock read; all specs in one call share one timestamp.
        if (arrayList.size() > 0) {
            long currentTimeMillis = workProcessor.currentTimeMillis();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                workSpecDao.markWorkSpecScheduled(((WorkSpec) it.next()).id, currentTimeMillis);
            }
        }
    }

    public static void scheduleUnfinishedWork(Configuration configuration, WorkDatabase workDatabase, List list) {
        // Returning here, before the transaction opens, means nothing is marked scheduled when
        // there is no scheduler.
        if (list == null || list.size() == 0) {
            return;
        }
        WorkSpecDao workSpecDao = workDatabase.workSpecDao();
        workDatabase.beginTransaction();
        List eligibleWork;
        List allEligibleWork;
        try {
            List contentUriWork = workSpecDao.getEligibleWorkForSchedulingWithContentUris();
            updateLastScheduledTime(workSpecDao, configuration.getClock(), contentUriWork);
            eligibleWork = workSpecDao.getEligibleWorkForScheduling(configuration.getMaxSchedulerLimit());
            updateLastScheduledTime(workSpecDao, configuration.getClock(), eligibleWork);
            // Content-URI work is merged after the limited query, so the scheduler limit does not
            // cap it.
            eligibleWork.addAll(contentUriWork);
            allEligibleWork = workSpecDao.getAllEligibleWorkSpecsForScheduling(200);
            workDatabase.setTransactionSuccessful();
        } finally {
            // If a query throws, endTransaction rolls back without setTransactionSuccessful and
            // the exception leaves before any scheduler is called.
            workDatabase.endTransaction();
        }
        if (eligibleWork.size() > 0) {
            WorkSpec[] workSpecArr = (WorkSpec[]) eligibleWork.toArray(new WorkSpec[eligibleWork.size()]);
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Scheduler scheduler = (Scheduler) it.next();
                if (scheduler.canSchedule()) {
                    scheduler.schedule(workSpecArr);
                }
            }
        }
        if (allEligibleWork.size() > 0) {
            WorkSpec[] workSpecArr2 = (WorkSpec[]) allEligibleWork.toArray(new WorkSpec[allEligibleWork.size()]);
            Iterator it2 = list.iterator();
            while (it2.hasNext()) {
                Scheduler scheduler2 = (Scheduler) it2.next();
                if (!scheduler2.canSchedule()) {
                    scheduler2.schedule(workSpecArr2);
                }
            }
        }
    }
}
