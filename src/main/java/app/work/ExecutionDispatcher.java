/*
 * Implements ExecutionListener by submitting, for each notification, a new ExecutionRunnable that
 * carries the listener list, the work id, the configuration and the database to the executor. The
 * constructor takes a SerialExecutor, so these runnables run one after another in the order the
 * notifications arrived, not inside onExecuted itself.
 */
package app.work;

import androidx.work.impl.WorkDatabase;

import androidx.work.impl.model.WorkGenerationalId;


import androidx.work.impl.utils.taskexecutor.SerialExecutor;

import java.util.List;
import java.util.concurrent.Executor;

import androidx.work.Configuration;

public final class ExecutionDispatcher implements ExecutionListener {

    public final Configuration configuration;

    public final WorkDatabase database;

    public final Executor executor;

    public final List listeners;

    public ExecutionDispatcher(SerialExecutor serialExecutor, List list, Configuration configuration, WorkDatabase workDatabase) {
        this.executor = serialExecutor;
        this.listeners = list;
        this.configuration = configuration;
        this.database = workDatabase;
    }

    @Override
    public final void onExecuted(WorkGenerationalId id, boolean needsReschedule) {
        this.executor.execute(new ExecutionRunnable(this.listeners, id, this.configuration, this.database));
    }
}
