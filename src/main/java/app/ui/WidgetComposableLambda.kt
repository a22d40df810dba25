/*
 * Each Lambda2 wraps its Lambda1 in GlanceTheme. The job and wallet variants read SharedSnapshot
 * from the widget's Glance state.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.glance.GlanceTheme
import androidx.glance.currentState

object WidgetComposableLambda {
    /**
     * currentState needs the widget's state to be a SharedSnapshot. A null activeOrder is passed
     * through unchanged.
     */
    val activeJobLambda1: @Composable () -> Unit = {
        val snap = currentState<SharedSnapshot>()
        ActiveJobContent(snap.activeOrder)
    }
    val activeJobLambda2: @Composable () -> Unit = {
        GlanceTheme(content = activeJobLambda1)
    }
    val emergencyLambda1: @Composable () -> Unit = {
        EmergencyContent()
    }
    val emergencyLambda2: @Composable () -> Unit = {
        GlanceTheme(content = emergencyLambda1)
    }
    val walletLambda1: @Composable () -> Unit = {
        val snap = currentState<SharedSnapshot>()
        WalletContent(snap.walletBalance)
    }
    val walletLambda2: @Composable () -> Unit = {
        GlanceTheme(content = walletLambda1)
    }
}
