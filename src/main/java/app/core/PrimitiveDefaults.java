/*
 * Three shared RunnableScheduler constants, built from the int 4, DecodeKeys.DEFAULT and true.
 */
package app.core;

import app.decode.DecodeKeys;

import scheduling.RunnableScheduler;

public abstract class PrimitiveDefaults {
    public static final RunnableScheduler defaultInt = new RunnableScheduler(4);
    public static final RunnableScheduler defaultKey = new RunnableScheduler(DecodeKeys.DEFAULT);
    public static final RunnableScheduler defaultFlag = new RunnableScheduler(true);
}
