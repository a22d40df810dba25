package app.work;

import app.adapter.WorkRecord;

public interface ExecutionListener {

    /**
     * Called after the given work runs; ExecutionDispatcher does not pass needsReschedule on.
     */
    void onExecuted(WorkRecord id, boolean needsReschedule);
}
