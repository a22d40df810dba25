/*
 * A ColorProvider that names a color by an Android resource id. Equality and hashing use that id
 * alone.
 */
package app.theme2;

public final class ResourceColorProvider implements ColorProvider {
    public final int resId;

    public ResourceColorProvider(int resId) {
        this.resId = resId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ResourceColorProvider)) return false;
        ResourceColorProvider resourceColorProvider = (ResourceColorProvider)other;
        // Two providers are equal exactly when their ids match. For example, two instances built
        // with the same id are equal, and hashCode agrees because it is Integer.hashCode of the
        // id.
        return this.resId == resourceColorProvider.resId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.resId);
    }

    @Override
    public final String toString() {
        return androidx.compose.material3.a_2.q(new StringBuilder("ResourceColorProvider(resId="), this.resId, ')');
    }
}
