package app.ui

import android.app.Application
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.glance.state.GlanceState
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * What the app publishes (getSnapshotDataStore2, as WearDataPublisher writes it) is the state
 * Glance loads for the active-job and wallet widgets (WidgetStateDefinition).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WidgetSnapshotTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    private suspend fun widgetState(widgetKey: String) =
        GlanceState.getValue(context, WidgetStateDefinition, widgetKey) as SharedSnapshot

    @Test
    fun widgetsShowWhatTheAppLastPublished() = runBlocking {
        val store = context.getSnapshotDataStore2()
        store.updateData { it.copy(walletBalance = 1234.5) }
        store.updateData {
            it.copy(activeOrderTracking = "SK-1042", activeOrderStatus = "PickedUp", activeOrderAddress = "Moda Cad. 12, Kadıköy")
        }

        val shown = widgetState("appWidget-7")
        assertEquals(ActiveOrderSnapshot("SK-1042", "PickedUp", "Moda Cad. 12, Kadıköy"), shown.activeOrder)
        assertEquals(1234.5, shown.walletBalance!!, 0.0)
        assertNotNull(shown.lastSyncEpochMs)

        // A delivered order is published as null: the active-job widget falls back to its empty state,
        // the balance stays.
        store.updateData { it.copy(activeOrderTracking = null, activeOrderStatus = null, activeOrderAddress = null) }
        val cleared = widgetState("appWidget-8")
        assertNull(cleared.activeOrder)
        assertEquals(1234.5, cleared.walletBalance!!, 0.0)

        // Removing one widget deletes only that widget's own state, never the shared snapshot.
        GlanceState.deleteStore(context, WidgetStateDefinition, "appWidget-8")
        assertTrue(context.preferencesDataStoreFile("sk_shared_snapshot").exists())
    }
}
