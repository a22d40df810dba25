/*
 * CancellationException that carries an int stop reason fixed at construction.
 */
package app.work;

import java.util.concurrent.CancellationException;

public final class StopReasonException extends CancellationException {
    public final int stopReason;

    public StopReasonException(int stopReason) {
        this.stopReason = stopReason;
    }
}
