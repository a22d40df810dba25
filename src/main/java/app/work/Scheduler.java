/*
 * Scheduler contract: report capability, schedule a batch of work specs, cancel by string.
 */
package app.work;

import androidx.work.impl.model.WorkSpec;

public interface Scheduler {

    boolean canSchedule();

    void schedule(WorkSpec... workSpecArr);

    void cancel(String str);
}
