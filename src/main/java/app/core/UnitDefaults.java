/*
 * A RunnableScheduler around Unit; ComponentFactory uses it as a registry key.
 */
package app.core;

import kotlin.Unit;

import scheduling.RunnableScheduler;

public abstract class UnitDefaults {
    public static final RunnableScheduler emptyState = new RunnableScheduler(Unit.INSTANCE);
}
