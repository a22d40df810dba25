/*
 * Exercises the wallet view model's withdrawal form against the in-process back end. Each test
 * starts from courierWithEarnings, which the assertions show leaves a balance of 400.0. The view
 * model reads and writes through WalletRepository and passes the loaded balance to the wear
 * publisher, whose snapshot data store the first test reads back. Tests fill the form field by
 * field, check the canSubmitWithdraw gate and submit. They then confirm both the view-model state
 * and the back end's own summary. The last test stops the server partway to show that a failed
 * request keeps the typed amount and the last known balance.
 */
package com.fentazo.sadecekurye.feature.wallet

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di2.BackendUrl
import app.repository.WalletRepository
import app.ui.WearDataPublisher
import app.ui.getSnapshotDataStore2
import com.fentazo.sadecekurye.core.data.remote.WalletApiService
import com.fentazo.sadecekurye.feature.wallet.presentation.WalletViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.Backend
import testsupport.BackendApis
import testsupport.courierWithEarnings

/** The wallet view model against the back-end replacement. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WalletViewModelTest {

    private val backend = Backend()

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        System.clearProperty(BackendUrl.PROPERTY)
        runCatching { backend.shutdown() }
    }

    /**
     * Builds a fresh view model for each test; the publisher gets the Robolectric application
     * context.
     */
    private fun viewModel(apis: BackendApis) = WalletViewModel(
        WalletRepository(apis.create(WalletApiService::class.java)),
        WearDataPublisher(ApplicationProvider.getApplicationContext()),
    )

    @Test
    fun aWithdrawalLowersTheBalanceTheBackEndReports() = runBlocking {
        val apis = courierWithEarnings(backend)
        val vm = viewModel(apis)
        // The wait needs a positive balance as well as loading finished, so an early zero-balance
        // state does not satisfy it.
        assertEquals(400.0, withTimeout(10_000) { vm.uiStateFlow.first { !it.isLoading && it.balance > 0 } }.balance, 0.0)
        // The loaded balance is what the wallet widget shows.
        val widget = ApplicationProvider.getApplicationContext<Application>().getSnapshotDataStore2()
        assertEquals(400.0, widget.data.first().walletBalance!!, 0.0)

        vm.openWithdrawSheet()
        // Half of 400.0 is 200.0, written with two decimals as "200.00".
        vm.fillHalfBalance()
        assertEquals("200.00", vm.uiStateFlow.value.withdrawAmount)
        // The IBAN is typed with spaces and the holder name with padding; the gate still opens
        // below.
        vm.updateWithdrawIban("TR33 0006 1005 1978 6457 8413 26")
        vm.updateWithdrawHolderName(" Kurye Bir ")
        assertTrue(vm.uiStateFlow.value.canSubmitWithdraw)
        vm.submitWithdrawRequest()

        // Both a success value and a lowered balance are awaited, so the refreshed summary has
        // arrived before the checks.
        val after = withTimeout(10_000) { vm.uiStateFlow.first { it.withdrawSuccess != null && it.balance < 400.0 } }
        assertNull(after.withdrawError)
        assertEquals(200.0, after.balance, 0.0)
        // The newest transaction comes first, and its type is compared in lower case. The
        // withdrawal of 200.0 shows as -200.0.
        assertEquals("withdrawal", after.transactions.first().type.lowercase())
        assertEquals(-200.0, after.transactions.first().amount, 0.0)
        // The back end holds the lower balance too.
        assertEquals(200.0, apis.create(WalletApiService::class.java).getSummary().value!!.balance, 0.0)
    }

    @Test
    fun aShortIbanOrAnAmountOverTheBalanceSendsNothing() = runBlocking {
        val apis = courierWithEarnings(backend)
        val vm = viewModel(apis)
        withTimeout(10_000) { vm.uiStateFlow.first { !it.isLoading && it.balance > 0 } }

        vm.openWithdrawSheet()
        // Here only the IBAN is too short; the amount 100,5 is below the 400.0 balance.
        vm.updateWithdrawAmount("100,5")
        vm.updateWithdrawHolderName("Kurye Bir")
        vm.updateWithdrawIban("TR33 0006 1005")
        assertFalse(vm.uiStateFlow.value.canSubmitWithdraw)
        vm.submitWithdrawRequest()
        // With the gate closed, submitting starts no request.
        assertFalse(vm.uiStateFlow.value.withdrawSubmitting)

        vm.updateWithdrawIban("TR330006100519786457841326")
        // 450 is over the 400.0 balance, so a full-length IBAN alone does not open the gate.
        vm.updateWithdrawAmount("450")
        assertFalse(vm.uiStateFlow.value.canSubmitWithdraw)
        vm.submitWithdrawRequest()

        // The back end still reports 400.0 after both refused submits.
        assertEquals(400.0, apis.create(WalletApiService::class.java).getSummary().value!!.balance, 0.0)
        assertNull(vm.uiStateFlow.value.withdrawSuccess)
    }

    @Test
    fun aDecimalCommaIsReadAndAFailedRequestKeepsTheForm() = runBlocking {
        val apis = courierWithEarnings(backend)
        val vm = viewModel(apis)
        withTimeout(10_000) { vm.uiStateFlow.first { !it.isLoading && it.balance > 0 } }

        // The comma is read as a decimal point: 400.0 - 75.5 = 324.5.
        vm.updateWithdrawAmount("75,5")
        vm.updateWithdrawIban("TR330006100519786457841326")
        vm.updateWithdrawHolderName("Kurye Bir")
        vm.submitWithdrawRequest()
        assertEquals(324.5, withTimeout(10_000) { vm.uiStateFlow.first { it.balance < 400.0 } }.balance, 0.0)

        // With the server stopped, the next request fails. The later shutdown in tearDown is
        // absorbed by runCatching.
        backend.shutdown()
        vm.updateWithdrawAmount("60")
        vm.submitWithdrawRequest()
        val failed = withTimeout(10_000) { vm.uiStateFlow.first { it.withdrawError != null } }
        assertFalse(failed.withdrawSubmitting)
        // The failed request keeps the amount as typed, and the balance from the last successful
        // load.
        assertEquals("60", failed.withdrawAmount)
        assertEquals(324.5, failed.balance, 0.0)
    }
}
