/*
 * Renders each widget's composable on Glance's unit-test host, with a SharedSnapshot as its state,
 * and checks the text shown and the intent a tap starts. A state is set before the content is
 * provided wherever the content reads it.
 */
package com.fentazo.sadecekurye.widget

import android.content.Intent
import android.net.Uri
import androidx.glance.appwidget.testing.unit.hasStartActivityClickAction
import androidx.glance.appwidget.testing.unit.runGlanceAppWidgetUnitTest
import androidx.glance.testing.unit.hasText
import app.theme.formatCurrencyValue
import app.ui.ActiveOrderSnapshot
import app.ui.ActiveOrderWidget
import app.ui.SharedSnapshot
import app.ui.WalletWidget
import app.ui.WidgetComposableLambda
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The widgets' content over the published snapshot (Glance's unit-test host, no RemoteViews), and where a tap goes. */
@RunWith(RobolectricTestRunner::class)
class WidgetContentTest {
    /**
     * The expected click intent is a view of the link with NEW_TASK added, and the matcher
     * compares it with the widget's action.
     */
    private fun link(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    @Test
    fun theActiveJobWidgetShowsThePublishedOrderAndOpensTheActiveJob() = runGlanceAppWidgetUnitTest {
        // Only the active-order slot of the snapshot is filled; the wallet balance and the last
        // slot are null.
        setState(SharedSnapshot(null, ActiveOrderSnapshot("SK-1042", "PickedUp", "Moda Cad. 12, Kadıköy"), null))
        provideComposable { ActiveOrderWidget.Content() }
        onNode(hasText("SK-1042")).assertExists()
        onNode(hasText("Moda Cad. 12, Kadıköy")).assertExists()
        onNode(hasStartActivityClickAction(link("sadecekurye://active"))).assertExists()
    }

    @Test
    fun theWalletWidgetShowsThePublishedBalance() = runGlanceAppWidgetUnitTest {
        setState(SharedSnapshot(1234.5, null, null))
        provideComposable { WalletWidget.Content() }
        // The expected text comes from the app's own currency formatter, so the check follows
        // whatever format it produces for 1234.5.
        onNode(hasText(formatCurrencyValue(1234.5))).assertExists()
    }

    @Test
    fun theEmergencyWidgetOpensTheEmergencyLink() = runGlanceAppWidgetUnitTest {
        // No state is set here; the emergency content is checked only for where its tap goes.
        provideComposable { WidgetComposableLambda.emergencyLambda2() }
        onNode(hasStartActivityClickAction(link("sadecekurye://emergency"))).assertExists()
    }
}
