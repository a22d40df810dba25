package app.work;

/**
 * Common base of the value holders in this package (ClockHolder, DefaultClockHolder,
 * PriorityHolder); it carries no state of its own.
 */
public abstract class Holder {
}
