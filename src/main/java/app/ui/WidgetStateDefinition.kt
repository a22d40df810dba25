package app.ui

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.glance.state.GlanceStateDefinition
import java.io.File

/**
 * State of the active-job and wallet widgets: every widget reads the one shared snapshot, as a
 * [SharedSnapshot] through the read-only [SnapshotDataStore].
 */
object WidgetStateDefinition : GlanceStateDefinition<Any?> {

    override suspend fun getDataStore(context: Context, fileKey: String): DataStore<Any?> =
        SnapshotDataStore(context)

    /**
     * Glance deletes this file when a widget is removed. The widgets keep nothing of their own, so
     * it names the widget's own (unused) file and never the shared snapshot.
     */
    override fun getLocation(context: Context, fileKey: String): File =
        context.preferencesDataStoreFile(fileKey)
}
