/*
 * Checked exception that carries a message together with its underlying cause.
 */
package app.delivery;

public final class WrappedException extends Exception {
    public WrappedException(String message, Throwable cause) {
        super(message, cause);
    }
}
