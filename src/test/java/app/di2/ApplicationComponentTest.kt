/*
 * Boots the real application class under Robolectric and walks every provider of its generated
 * singleton component. A BackendAtUrl class rule is in place throughout. The test calls get()
 * twice on each provider and requires a non-null value that is the same instance both times. It
 * then checks the types of a few bindings and the Retrofit base URL. Last, it checks that the ad
 * manager reached through the Hilt entry point is the component's own.
 */
package app.di2

import ads.InterstitialAdManager
import androidx.test.core.app.ApplicationProvider
import app.auth.TokenManager
import app.expiry.MembershipManager
import com.fentazo.sadecekurye.SadeceKuryeApp
import com.fentazo.sadecekurye.push.DeviceTokenSync
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import testsupport.BackendAtUrl

/** The real application starts with its singleton component, and every binding of it can be had. */
@RunWith(RobolectricTestRunner::class)
class ApplicationComponentTest {

    /**
     * A class rule, so a single server is started before any test in the class runs and serves all
     * of them.
     */
    companion object {
        @ClassRule @JvmField
        val server = BackendAtUrl()
    }

    @Test
    fun everyBindingOfTheSingletonComponentIsBuiltOnce() {
        val app = ApplicationProvider.getApplicationContext<SadeceKuryeApp>()
        // The cast ties the test to the generated implementation class, whose provider fields are
        // read directly.
        val component = app.generatedComponent() as ApplicationComponentImpl
        val c = component
        // Index i of this list is SwitchingProvider id i.
        val providers = listOf(
            c.provider0, c.provider1, c.provider2, c.provider3, c.provider4, c.provider5, c.provider6,
            c.provider7, c.tokenManagerProvider, c.provider9, c.provider10, c.provider11, c.provider12,
            c.provider13, c.provider14, c.bindDeviceTokenSyncProvider, c.provider16, c.provider17,
            c.provider18, c.provider19, c.provider20, c.provider21, c.provider22, c.provider23,
            c.provider24, c.provider25, c.provider26, c.provider27, c.provider28, c.provider29,
            c.provider30, c.provider31, c.provider32, c.provider33, c.provider34, c.provider35,
            c.provider36, c.provider37, c.provider38, c.provider39, c.provider40, c.provider41,
            c.provider42, c.provider43, c.provider44, c.provider45, c.provider46, c.provider47,
            c.provider48, c.provider49, c.provider50,
        )
        // The index is used as the binding id in failure messages, which is why the list must stay
        // in provider-id order.
        providers.forEachIndexed { id, provider ->
            val value = provider.get()
            assertNotNull("binding $id", value)
            // assertSame compares identity, so a provider that builds a new object on each get()
            // fails here.
            assertSame("binding $id is built once", value, provider.get())
        }

        // The loop checks only non-null and identity; these lines also pin down what a few ids
        // produce.
        assertTrue(c.tokenManagerProvider.get() is TokenManager)
        assertTrue(c.provider14.get() is MembershipManager)
        assertTrue(c.bindDeviceTokenSyncProvider.get() is DeviceTokenSync)
        // The REST client points at the back end the setting names.
        assertEquals(BackendUrl.backend(), (c.provider5.get() as Retrofit).baseUrl().toString())
        // Code Hilt does not inject reaches the same ad manager through the app's entry point.
        val ads = EntryPointAccessors.fromApplication(app, AppEntryPoint::class.java).interstitialAdManager()
        // The entry point must return the very instance that provider0 holds, not a second
        // manager.
        assertSame(c.provider0.get() as InterstitialAdManager, ads)
    }
}
