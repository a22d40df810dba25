/*
 * Holder subclass carrying an int priority; the no-argument constructor passes -256.
 */
package app.work;

public final class PriorityHolder extends Holder {

    public final int priority;

    public PriorityHolder(int priority) {
        this.priority = priority;
    }

    public PriorityHolder() {
        this(-256);
    }
}
