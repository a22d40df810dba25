package app.ui

import android.app.Application
import com.fentazo.sadecekurye.widget.ActiveJobAppWidgetReceiver
import com.fentazo.sadecekurye.widget.EmergencyAppWidgetReceiver
import com.fentazo.sadecekurye.widget.WalletAppWidgetReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReceiverWidgetsTest {
    @Test
    fun receiversHandOutTheirWidgets() {
        val active = ActiveJobAppWidgetReceiver().glanceAppWidget as AppContentSlot
        assertEquals(0, active.kind)
        assertSame(WidgetStateDefinition, active.stateDefinition)
        assertEquals(1, (WalletAppWidgetReceiver().glanceAppWidget as AppContentSlot).kind)
        assertTrue(EmergencyAppWidgetReceiver().glanceAppWidget is StartupEffect)
        assertSame(WidgetComposableLambda.activeJobLambda2, ActiveOrderWidget.Content)
    }
}
