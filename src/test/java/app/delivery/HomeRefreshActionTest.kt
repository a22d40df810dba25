/*
 * Checks that MultiAction kind 8 fetches the courier's approval from the back end and writes it to
 * preferences. The test application implements GeneratedComponentManager and hands back an
 * AppEntryPoint built by the test. Code that looks up the entry point through the application
 * therefore gets the test's token manager and a CourierOnboardingRepository over the Backend; the
 * other two methods throw. MultiAction runs in a scope whose Job the test owns, and the test joins
 * that job's children before it reads the stored flag.
 */
package app.delivery

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di2.AppEntryPoint
import app.di2.BackendUrl
import app.repository.CourierOnboardingRepository
import app.storage.PreferenceStore
import com.fentazo.sadecekurye.core.data.remote.CourierComplianceApiService
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.Backend
import testsupport.BackendApis

/** The home screen's refresh action (MultiAction kind 8, as NavHostContent builds it) re-reads the courier's approval. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HomeRefreshActionTest.App::class)
class HomeRefreshActionTest {

    /** The application holding the singleton component; the test gives it the entry point ProfileSync reaches. */
    class App : Application(), GeneratedComponentManager<Any> {
        /**
         * lateinit, so generatedComponent throws if it is called before the test assigns the entry
         * point.
         */
        lateinit var entryPoint: AppEntryPoint
        override fun generatedComponent(): Any = entryPoint
    }

    private val backend = Backend()

    @After
    fun stop() {
        // Clearing the base-URL property stops a later test from reading the address of this back
        // end after it has shut down.
        System.clearProperty(BackendUrl.PROPERTY)
        backend.shutdown()
    }

    @Test
    fun refreshStoresTheApprovalTheBackEndReports() {
        val token = backend.issueToken("Courier")
        val apis = BackendApis(backend, token)
        val repository = CourierOnboardingRepository(apis.create(CourierComplianceApiService::class.java))
        val app = ApplicationProvider.getApplicationContext<App>()
        app.entryPoint = object : AppEntryPoint, GeneratedComponent {
            override fun interstitialAdManager() = throw UnsupportedOperationException()
            override fun tokenManager() = apis.tokens
            override fun membershipManager() = throw UnsupportedOperationException()
            override fun applicationRepository() = repository
        }
        // Approval is granted on the back end before the action runs, so the flag can only be true
        // if the action read it from there.
        backend.approveCourier(backend.userId(token)!!)
        val job = Job()

        // Coroutines launched in this scope are children of job. They run on Dispatchers.IO, so
        // invoke may return before their work is done.
        MultiAction(CoroutineScope(job + Dispatchers.IO), app, apis.tokens, 8).invoke()
        // toList takes the children present once invoke returns, and joinAll waits for each of
        // them to finish.
        runBlocking { job.children.toList().joinAll() }

        // The default is false, so a key that was never written fails the check.
        assertTrue(PreferenceStore(app).prefs.getBoolean("courier_approved", false))
    }
}
