/*
 * App widget that always shows the emergency tile by handing the themed emergency lambda to
 * provideContent.
 */
package app.ui

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent

/** Acil yardım widget'ı. */
class StartupEffect : GlanceAppWidget() {

    /**
     * Single mode gives the widget one layout, whatever size it is resized to.
     */
    override val sizeMode: SizeMode = SizeMode.Single

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent(WidgetComposableLambda.emergencyLambda2)
    }
}
