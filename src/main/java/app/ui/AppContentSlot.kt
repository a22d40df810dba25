package app.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import androidx.glance.appwidget.SizeMode

// kind 0 renders the active-job widget, any other value the wallet widget.
class AppContentSlot(val kind: Int) : GlanceAppWidget() {
    override val sizeMode = SizeMode.Exact
    override val stateDefinition = WidgetStateDefinition
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // kind is fixed at construction; any value but 0, negatives included, gets wallet content.
        when (kind) {
            0 -> provideContent(ActiveOrderWidget.Content)
            else -> provideContent(WalletWidget.Content)
        }
    }
}

/** Content of the active-job widget (kind 0). */
object ActiveOrderWidget {
    val Content: @Composable () -> Unit = WidgetComposableLambda.activeJobLambda2
}

/** Content of the wallet widget (kind 1). */
object WalletWidget {
    val Content: @Composable () -> Unit = WidgetComposableLambda.walletLambda2
}
