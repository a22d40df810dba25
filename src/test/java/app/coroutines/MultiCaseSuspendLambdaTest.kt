/*
 * Checks MultiCaseSuspendLambda in two ways: as the block of a LaunchedEffect inside a Compose
 * test, and called directly as a suspend function against the back end that CustomerFlowBackend
 * provides. The orders case first signs a customer in and creates one order. The view model then
 * reads that order. The server's request count shows that a trigger arriving during a load adds no
 * request. The back end is stopped after each test.
 */
package app.coroutines

import android.app.Application
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.test.junit4.createComposeRule
import app.result.Success
import com.fentazo.sadecekurye.core.domain.model.CreateOrderDraft
import com.fentazo.sadecekurye.musteri.A10GonderilerimViewModel
import com.fentazo.sadecekurye.musteri.CustomerFlowBackend
import com.fentazo.sadecekurye.musteri.awaitUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MultiCaseSuspendLambdaTest {
    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(compose)

    private val env = CustomerFlowBackend()

    @After
    fun stop() = env.stop()

    /** As the courier flow passes it: a LaunchedEffect keyed on Unit runs the held function once. */
    @Test
    fun asLaunchedEffectItRunsItsCaseOnce() {
        var calls = 0
        // The third argument selects the case. The effect is keyed on Unit, so it does not restart
        // on recomposition, and after one waitForIdle calls is expected to be exactly 1.
        val effect = MultiCaseSuspendLambda({ calls++ }, null, 3)
        compose.setContent { LaunchedEffect(Unit, effect) }
        compose.waitForIdle()
        assertEquals(1, calls)
    }

    /** Case 1 loads the customer's orders; a second trigger while that load runs starts none. */
    @Test
    fun ordersCaseLoadsTheListAndSkipsAnOverlappingTrigger() {
        // Sign-in must succeed before orders can be created. The code is read back from the back
        // end's record for the number, and the single order created here is the row the list must
        // show.
        runBlocking {
            val auth = env.auth()
            auth.requestOtp("+905553334466")
            assertTrue(auth.verifyOtp("+905553334466", env.backend.otpFor("+905553334466")!!) is Success)
            env.orders().createOrder(CreateOrderDraft("Moda Sahil", 40.99, 29.02, dropoffAddress = "Levent Plaza", dropoffLat = 41.04, dropoffLon = 29.01))
        }
        val model = A10GonderilerimViewModel(env.orders())
        val effect = MultiCaseSuspendLambda(model, null, 1)
        // The count is taken after sign-in and order creation, so only requests caused by the
        // effect are compared.
        val before = env.backend.server.requestCount
        runBlocking {
            effect(this)
            // The first call returns with loading already true, so the second call lands while
            // that load is still running.
            assertTrue(model.uiState.value.loading)
            effect(this)
        }
        // Polls until the load finishes. Only then are the request count and the rows meaningful.
        awaitUntil("orders loaded") { !model.uiState.value.loading }
        // One list request: the second trigger found the first load running.
        assertEquals(before + 1, env.backend.server.requestCount)
        assertEquals(listOf("Moda Sahil"), model.uiState.value.rows.map { it.alis })
        assertEquals(null, model.uiState.value.errorType)
    }
}
