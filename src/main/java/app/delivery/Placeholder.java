/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package app.delivery;

public final class Placeholder {}
