package app.extras

/**
 * A [CreationExtras] that starts with a copy of the entries of another instance.
 *
 * @param initialExtras Initial extras to be stored in this instance of [MutableCreationExtras].
 */
public class MutableCreationExtras(initialExtras: CreationExtras = EmptyCreationExtras) :
    CreationExtras() {

    init {
        // Entries are copied once, so later changes to initialExtras are not seen here.
        extras.putAll(initialExtras.extras)
    }

    /**
     * @return the value of a [key] or `null`.
     */
    override fun <T> get(key: Key<T>): T? {
        // The cast is unchecked, so a wrongly typed value fails where the caller uses it.
        @Suppress("UNCHECKED_CAST")
        return (extras[key] as T?)
    }
}
