package app.ui

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import app.task.v1_2

// kind 0 renders the active-job widget, any other value the wallet widget.
class AppContentSlot(val kind: Int) : GlanceAppWidget() {
    override val sizeMode = v1_2.a
    override val stateDefinition = WidgetStateDefinition
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // kind is fixed at construction; any value but 0, negatives included, gets wallet content.
        when (kind) {
            0 -> provideContent(ActiveOrderWidget.Content)
            else -> provideContent(WalletWidget.Content)
        }
    }
}
