package app.extras

/**
 * A key/value map of extras, read through [get].
 */
public abstract class CreationExtras internal constructor() {

    /**
     * Subclasses share this map. Equality and hashing look only at its entries.
     */
    internal val extras = mutableMapOf<Key<*>, Any?>()

    /**
     * Key for the elements in [CreationExtras].
     */
    public interface Key<T> {
        /* marker interface */
    }

    /**
     * @return the value of a key or `null`.
     */
    public abstract operator fun <T> get(key: Key<T>): T?

    public override fun equals(other: Any?): Boolean {
        // Instances with equal maps are equal whatever their subclass, so an empty
        // MutableCreationExtras equals EmptyCreationExtras.
        if (other is CreationExtras) {
            return extras == other.extras
        }
        return false
    }

    public override fun hashCode(): Int {
        return extras.hashCode()
    }

    override fun toString(): String {
        return "CreationExtras(extras=$extras)"
    }
}
