/*
 * Empty holder type, used for the single Companion instance of CustomerProgress.
 */
package app.delivery;

public final class ProgressCompanion {}
