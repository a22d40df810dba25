/*
 * Drives the referral screen with a view model over a real ReferralApiService that talks to the
 * back-end replacement. Each test builds its own BackendApis, which starts the back end and sets
 * the URL property, and the after-hook clears the property and shuts the back end down. The tests
 * cover three cases: a loaded code shared through a chooser, a load that ends in the error state
 * when no token is saved, and a courier who signed up with the code being listed with zero of the
 * threshold deliveries.
 */
package com.fentazo.sadecekurye.referral

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.di2.BackendUrl
import app.repository.ReferralRepository
import com.fentazo.sadecekurye.core.data.remote.AuthApiService
import com.fentazo.sadecekurye.core.data.remote.ReferralApiService
import com.fentazo.sadecekurye.core.data.remote.dto.RegisterCourierRequestDto
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import referral.ReferralScreen
import stubs.backend.Backend
import testsupport.BackendApis

/** The referral screen against the back-end replacement: the code is shown and shared. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReferralScreenTest {

    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(compose)

    private val backend = Backend()

    @After
    fun tearDown() {
        System.clearProperty(BackendUrl.PROPERTY)
        // Whatever shutdown throws is swallowed, so teardown cannot fail a test.
        runCatching { backend.shutdown() }
    }

    @Test
    fun theInviteCodeIsSharedThroughTheShareSheet() {
        val apis = BackendApis(backend, backend.issueToken(role = "Courier", fullName = "Kurye Bir"))
        val vm = ReferralViewModel(ReferralRepository(apis.create(ReferralApiService::class.java)))
        compose.setContent { ReferralScreen(onBack = {}, viewModel = vm) }
        // The heading appears once the stats have loaded, so the cast to LoadedState on the next
        // line is expected to hold.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Davet Kodun")).fetchSemanticsNodes().isNotEmpty() }
        // The back end issues the code, so the test reads it from the state instead of knowing it
        // beforehand.
        val code = ((vm.viewState.value as referral.LoadedState).stats.myCode)
        compose.onNodeWithText(code).assertExists()
        compose.onNodeWithText("Henüz davet ettiğin kimse yok.").assertExists()

        compose.onNodeWithText("Paylaş").performClick()

        // Robolectric records the activities that were started, and the share button must start a
        // chooser that wraps a plain-text send intent whose text ends with the code.
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The getParcelableExtra overload without a class argument is deprecated on newer API
        // levels, hence the suppression.
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(code))
    }

    @Test
    fun aFailedLoadShowsTheError() {
        // No token is saved, and the test expects the stats load to fail and the view model to end
        // in ErrorState with a message shown on screen.
        val apis = BackendApis(backend, null)
        val vm = ReferralViewModel(ReferralRepository(apis.create(ReferralApiService::class.java)))
        compose.setContent { ReferralScreen(onBack = {}, viewModel = vm) }
        compose.waitUntil(10_000) { vm.viewState.value is referral.ErrorState }
        compose.onNodeWithText((vm.viewState.value as referral.ErrorState).message).assertExists()
    }

    @Test
    fun aCourierWhoSignedUpWithTheCodeIsListedAsPending() {
        val apis = BackendApis(backend, backend.issueToken(role = "Courier", fullName = "Kurye Bir"))
        val referral = apis.create(ReferralApiService::class.java)
        // The inviter's code comes straight from the API, and a second courier then registers with
        // it through the auth service without using the UI.
        val code = runBlocking { referral.getMyStats().value!!.myCode }
        val signUp = RegisterCourierRequestDto("iki@example.com", "Sifre123!", "Kurye İki", "+905551112299", "10000000146", "34 ABC 12", code)
        runBlocking { apis.create(AuthApiService::class.java).registerCourier(signUp) }

        val vm = ReferralViewModel(ReferralRepository(referral))
        compose.setContent { ReferralScreen(onBack = {}, viewModel = vm) }
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Kurye İki")).fetchSemanticsNodes().isNotEmpty() }
        // The threshold comes from the loaded state, and the new courier has no deliveries, so the
        // row reads 0 out of it.
        val threshold = (vm.viewState.value as referral.LoadedState).stats.unlockThreshold
        compose.onNodeWithText("0/$threshold teslimat").assertExists()
    }
}
