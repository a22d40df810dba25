/*
 * Keeps one preferences DataStore delegate for the file named auth_prefs in a companion field and
 * exposes it through a Context extension that always resolves it with the application context.
 */
package app.auth

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlin.jvm.internal.PropertyReference1Impl as y_2
import kotlin.properties.ReadOnlyProperty
import kotlin.jvm.internal.PropertyReference1 as p_2

abstract class AuthPrefs {

    /**
     * The extension passes element 0 as the property argument that ReadOnlyProperty.getValue
     * requires.
     */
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
         * Keep this the only delegate for auth_prefs, since two active DataStores on one file
         * fail.
         */
        @JvmField
        val authDataStore: ReadOnlyProperty<Context, DataStore<Preferences>> = preferencesDataStore("auth_prefs")
    }
}

/** The auth DataStore of the app ("auth_prefs"), one instance per process. */
val Context.authDataStore: DataStore<Preferences>
    get() = AuthPrefs.authDataStore.getValue(applicationContext, AuthPrefs.delegates[0])
