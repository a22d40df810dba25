/*
 * Immutable value for one expiry time, compared and hashed by expiresAt alone, so equal times
 * always give equal hashes.
 */
package app.expiry;

public final class BasicExpiry extends Plan {
    public final long expiresAt;

    public BasicExpiry(long expiresAt) {
        this.expiresAt = expiresAt;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Rejects null and any other Plan subtype, such as ProExpiry, even when it holds the same
        // time.
        if (!(other instanceof BasicExpiry)) return false;

        BasicExpiry otherExpiry = (BasicExpiry) other;
        return expiresAt == otherExpiry.expiresAt;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(expiresAt);
    }

    @Override
    public String toString() {
        return "Basic(expiresAt=" + expiresAt + ")";
    }
}
