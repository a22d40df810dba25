/*
 * Immutable value holding a single step number. Two instances are equal exactly when their steps
 * match, and hashCode uses the same step, so equal values hash alike.
 */
package app.delivery;

public final class CustomerProgress {

    public static final ProgressCompanion Companion = new ProgressCompanion();

    public final int step;

    public CustomerProgress(int step) {
        this.step = step;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CustomerProgress) {
                CustomerProgress progress = (CustomerProgress) other;
                if (this.step == progress.step) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.step);
    }

    @Override
    public final String toString() {
        // Prints the step under its own label; for example, step 3 gives
        // MusteriIlerlemesi(adim=3).
        return "MusteriIlerlemesi(adim=" + this.step + ")";
    }
}
