/*
 * A type separate from BasicExpiry with the same shape: equality, hash and text all derive from
 * the single expiresAt value.
 */
package app.expiry;

public final class ProExpiry extends Plan {
    public final long expiresAt;

    public ProExpiry(long expiresAt) {
        this.expiresAt = expiresAt;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The type check keeps a ProExpiry from ever equaling a BasicExpiry that holds the same
        // time.
        if (!(other instanceof ProExpiry)) return false;
        ProExpiry that = (ProExpiry) other;
        return expiresAt == that.expiresAt;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(expiresAt);
    }

    @Override
    public String toString() {
        return "Pro(expiresAt=" + expiresAt + ")";
    }
}
