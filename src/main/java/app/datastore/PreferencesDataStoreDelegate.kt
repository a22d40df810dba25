/*
 * Lazily builds one SnapshotDataStore per delegate on the first property read and returns that
 * same instance afterwards. Building passes the application context to produceMigrations and hands
 * a FileStorage resolved from name, the migrations, the corruption handler or a default, and the
 * scope to a DataStoreHolder wrapped twice in SnapshotDataStore.
 */
package app.datastore

import android.content.Context
import app.auth2.ViewModelSuspendLambda
import app.coroutines.CoroutineScope
import app.files.CacheSetup
import app.handlers.ReplaceFileCorruptionHandler
import app.paths.PathProducer
import app.storage.FileStorage
import app.store.DataStoreHolder
import app.ui.SnapshotDataStore
import app.util.SharedUtils
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class PreferencesDataStoreDelegate(
    private val name: String,
    private val corruptionHandler: ReplaceFileCorruptionHandler?,
    private val produceMigrations: (Context) -> List<Any?>,
    private val scope: CoroutineScope
) : ReadOnlyProperty<Context, SnapshotDataStore> {
    private val lock = Any()

    /**
     * Volatile so a store published inside the lock is seen by the unlocked read at the top of
     * getValue.
     */
    @Volatile
    private var store: SnapshotDataStore? = null

    override fun getValue(thisRef: Context, property: KProperty<*>): SnapshotDataStore {
        store?.let { return it }

        return synchronized(lock) {
            // Checked again under the lock because another thread may have built the store between
            // the first check and taking the lock.
            if (store == null) {
                // The lambdas handed to the store capture the application context rather than
                // whatever Context the property was read through.
                val applicationContext = thisRef.applicationContext

                val migrations = produceMigrations(applicationContext)

                val storage =
                    FileStorage(
                        CacheSetup,
                        PathProducer(2) {
                            applicationContext.dataStoreFile("datastore/$name")
                        })

                val handler = corruptionHandler ?: SharedUtils(24)

                store = SnapshotDataStore(
                    SnapshotDataStore(
                        delegate = DataStoreHolder(
                            storage,
                            (listOf(
                                ViewModelSuspendLambda(
                                    migrations,
                                    null,
                                    11
                                )
                            )),
                            handler,
                            scope
                        )
                    )
                )
            }

            // Not null here, because it was set either just above or by an earlier call under the
            // same lock.
            store!!
        }
    }
}
