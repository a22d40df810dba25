package app.extras

/** An empty implementation of [CreationExtras]. */
public object EmptyCreationExtras : CreationExtras() {

    /**
     * Lookups never consult the map and always return null.
     */
    override fun <T> get(key: Key<T>): T? {
        return null
    }
}
