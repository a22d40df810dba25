package app.delivery;

/**
 * Class with no fields or methods beyond the implicit default constructor.
 */
public final class EmptyHolder {
}
