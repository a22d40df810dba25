/*
 * Empty class; ServiceArea keeps one instance of it in its Companion field.
 */
package app.delivery;

public final class AreaCompanion {}
