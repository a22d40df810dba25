/*
 * Room database class for the location queue, kept in the single table konum_kuyrugu. It creates
 * one QueueStore DAO on first use and hands opening and schema work to KonumKuyruguOpenDelegate.
 * That delegate in turn calls back into initInvalidationTracker. No auto-migrations are declared,
 * and clearing wipes only that table.
 */
package com.fentazo.sadecekurye.core.data.konum

import android.annotation.SuppressLint
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.callbacks.KonumKuyruguOpenDelegate
import app.callbacks.QueueStore
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
@SuppressLint("RestrictedApi")
public class KonumKuyruguVeritabani_Impl : KonumKuyruguVeritabani() {

    /**
     * `lazy` uses synchronized initialization by default, so concurrent konumDao() calls share a
     * single QueueStore.
     */
    private val _queueDao: Lazy<QueueStore> = lazy {
        QueueStore(this)
    }

    protected override fun createOpenDelegate(): RoomOpenDelegate = KonumKuyruguOpenDelegate(this)

    protected override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        // The shadow-table and view maps are empty, so only konum_kuyrugu is watched for changes.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "konum_kuyrugu")
    }

    protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        // Records which converters QueueStore needs, keyed by its class.
        _typeConvertersMap.put(QueueStore::class, QueueStore.getRequiredConverters())
        return _typeConvertersMap
    }

    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        // The set stays empty: no auto-migration specs exist.
        return _autoMigrationSpecsSet
    }

    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = ArrayList<Migration>()
        // The list stays empty, so schema changes get no auto-migrations from here.
        return _autoMigrations
    }

    public override fun clearAllTables() {
        // The false flag tells Room the table has no foreign keys to handle while clearing.
        super.performClear(false, "konum_kuyrugu")
    }

    public override fun konumDao(): QueueStore = _queueDao.value

    /** Lets the open delegate (a class of its own here) start the invalidation tracker on open. */
    internal fun initInvalidationTracker(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }
}
