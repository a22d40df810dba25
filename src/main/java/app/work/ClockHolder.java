/*
 * Holder subclass carrying a caller-supplied WorkManager Clock in a final field.
 */
package app.work;

import androidx.work.Clock;

public final class ClockHolder extends Holder {

    public final Clock clock;

    public ClockHolder(Clock clock) {
        this.clock = clock;
    }
}
