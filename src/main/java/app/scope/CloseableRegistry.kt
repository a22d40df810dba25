/*
 * Keeps a set of AutoCloseable objects and adds to it under a shared lock; the volatile closed
 * flag is read without taking that lock.
 */
package app.scope

class CloseableRegistry {
    @Volatile
    var closed: Boolean = false

    val lock = Any()
    val taggedCloseables = mutableMapOf<String, AutoCloseable>()
    val closeables = mutableSetOf<AutoCloseable>()

    fun addCloseable(closeable: AutoCloseable) {
        // Once closed, anything added afterwards is closed right away
        if (closed) {
            closeQuietly(closeable)
            return
        }
        synchronized(lock) {
            closeables += closeable
        }
    }

    companion object {
        /**
         * Any Exception thrown by close is rethrown wrapped in a RuntimeException; a null argument
         * does nothing.
         */
        fun closeQuietly(closeable: AutoCloseable?) {
            try {
                closeable?.close()
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
    }
}
