package app.auth

import kotlin.jvm.internal.y_2
import na.b_2
import z8.p_2

abstract class AuthPrefs {

    companion object {

        // Property reference describing the Context.dataStore delegate.
        @JvmField
        val delegates: Array<p_2> = arrayOf(
            y_2(
                AuthPrefs::class.java,
                "dataStore",
                "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;",
                1
            )
        )

        /**
         * Stored values are keyed by this name; changing it points the store at different data.
         */
        @JvmField
        val authDataStore: x0.b_2 = b_2.F("auth_prefs", null, 14)
    }
}
