package com.fentazo.sadecekurye.widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.content.pm.PackageManager
import androidx.glance.state.GlanceState
import androidx.test.core.app.ApplicationProvider
import app.order.ActiveOrderSnapshot
import app.ui.SharedSnapshot
import app.ui.ActiveOrderSnapshot as ShownOrder
import app.ui.WearDataPublisher
import com.fentazo.sadecekurye.R
import com.fentazo.sadecekurye.SadeceKuryeApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The three widget receivers as the manifest declares them under the real application, and what the
 * app publishes (WearDataPublisher, as the active-job and wallet view models call it) is what their
 * widgets read. Rendering them to RemoteViews cannot run here (Glance's layouts for API 31+ are
 * missing from the build's R); WidgetContentTest draws their content on Glance's unit-test host.
 */
@RunWith(RobolectricTestRunner::class)
class AppWidgetReceiversTest {
    private val app: SadeceKuryeApp get() = ApplicationProvider.getApplicationContext()

    @Test
    fun theWidgetsShowWhatTheAppLastPublished() = runBlocking {
        val declared = app.packageManager.queryBroadcastReceivers(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.packageName), PackageManager.GET_META_DATA,
        ).associate { it.activityInfo.name to it.activityInfo.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER) }
        assertEquals(
            mapOf(
                ActiveJobAppWidgetReceiver::class.java.name to R.xml.active_job_widget_info,
                WalletAppWidgetReceiver::class.java.name to R.xml.wallet_widget_info,
                EmergencyAppWidgetReceiver::class.java.name to R.xml.emergency_widget_info,
            ),
            declared,
        )

        val publisher = WearDataPublisher(app)
        publisher.updateActiveOrderWidget(ActiveOrderSnapshot("SK-1042", "PickedUp", "Moda Cad. 12, Kadıköy"))
        publisher.updateWalletWidget(1234.5)

        val activeJob = ActiveJobAppWidgetReceiver().glanceAppWidget
        val shown = GlanceState.getValue(app, activeJob.stateDefinition!!, "appWidget-3") as SharedSnapshot
        assertEquals(ShownOrder("SK-1042", "PickedUp", "Moda Cad. 12, Kadıköy"), shown.activeOrder)
        val wallet = WalletAppWidgetReceiver().glanceAppWidget
        assertEquals(1234.5, (GlanceState.getValue(app, wallet.stateDefinition!!, "appWidget-4") as SharedSnapshot).walletBalance!!, 0.0)

        // A delivered order is published as none: the active-job widget goes back to its empty state.
        publisher.updateActiveOrderWidget(null)
        assertEquals(null, (GlanceState.getValue(app, activeJob.stateDefinition!!, "appWidget-3") as SharedSnapshot).activeOrder)
    }
}
