/*
 * Holder subclass whose Clock is always a new SystemClock made at construction.
 */
package app.work;

import androidx.work.Clock;
import androidx.work.SystemClock;

public final class DefaultClockHolder extends Holder {

    public final Clock clock;

    public DefaultClockHolder() {
        this.clock = new SystemClock();
    }
}
