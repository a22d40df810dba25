package app.work;

import androidx.work.Configuration;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import java.util.Iterator;
import java.util.List;

/**
 * Runs on ExecutionDispatcher's executor after a work item ran: every scheduler drops the item,
 * then the unfinished work is handed to the schedulers again.
 */
public final class ExecutionRunnable implements Runnable {

    public final List listeners;

    public final WorkGenerationalId id;

    public final Configuration configuration;

    public final WorkDatabase database;

    public ExecutionRunnable(List list, WorkGenerationalId id, Configuration configuration, WorkDatabase workDatabase) {
        this.listeners = list;
        this.id = id;
        this.configuration = configuration;
        this.database = workDatabase;
    }

    @Override
    public final void run() {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((Scheduler) it.next()).cancel(this.id.getWorkSpecId());
        }
        Schedulers.scheduleUnfinishedWork(this.configuration, this.database, this.listeners);
    }
}
