package app.datastore

import android.content.Context

/**
 * Returns an empty list for any [Context].
 */
internal object EmptyPreferencesProducer : (Context) -> List<Any?> {
    /**
     * This supplies no migrations, and the context is never read.
     */
    override fun invoke(context: Context): List<Any?> {
        return emptyList()
    }
}
