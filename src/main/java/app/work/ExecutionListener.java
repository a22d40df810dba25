/*
 * Callback interface receiving a work generational id and whether it needs rescheduling.
 */
package app.work;

import androidx.work.impl.model.WorkGenerationalId;

public interface ExecutionListener {

    void onExecuted(WorkGenerationalId id, boolean needsReschedule);
}
