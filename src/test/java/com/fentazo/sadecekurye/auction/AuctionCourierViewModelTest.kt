/*
 * Checks AuctionCourierViewModel on a real AuctionRepository whose API calls reach the stub
 * Backend. Each test issues role tokens and creates listings as the customer through BackendApis.
 * It then either swaps the stored token with saveTokens so the view model acts as a courier, keeps
 * the customer token, or shuts the back end before loading. setUp replaces Main with an unconfined
 * test dispatcher and tearDown restores it. Loaded state is awaited on uiState with withTimeout
 * rather than read right after construction.
 */
package com.fentazo.sadecekurye.auction

import android.app.Application
import app.di2.BackendUrl
import app.repository.AuctionRepository
import auction.ui.placeBid
import com.fentazo.sadecekurye.core.data.remote.AuctionApiService
import com.fentazo.sadecekurye.core.data.remote.dto.CreateListingBodyDto
import java.util.UUID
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

/** The courier's auction view model against the back-end replacement. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuctionCourierViewModelTest {

    private val backend = Backend()

    /**
     * An unconfined test dispatcher starts coroutines launched on Main eagerly on the calling
     * thread, so the view model's work needs no Android looper.
     */
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        // Clears the back-end URL system property before stopping the back end; runCatching lets
        // tearDown finish when a test has already shut the back end down.
        System.clearProperty(BackendUrl.PROPERTY)
        runCatching { backend.shutdown() }
    }

    private val listingBody = CreateListingBodyDto(
        "https://example.invalid/foto.jpg", "Koli", "Kadıköy", 40.99, 29.03, "Beşiktaş", 41.04, 29.0, 300.0,
    )

    @Test
    fun aBidShowsOnTheListingAndABidOnAnAwardedListingIsRefused() = runBlocking {
        val customer = backend.issueToken(role = "Customer")
        val courier = backend.issueToken(role = "Courier")
        val apis = BackendApis(backend, customer)
        val api = apis.create(AuctionApiService::class.java)
        val listing = api.createListing(listingBody).value!!
        // Storing the courier token here makes the view model's calls act as the courier, while
        // the listing above was created with the customer token.
        apis.tokens.saveTokens(courier, null)

        val vm = AuctionCourierViewModel(AuctionRepository(api, apis.tokens))
        // Waits up to ten seconds for the first state whose rows are not empty, which marks the
        // end of the load.
        val loaded = withTimeout(10_000) { vm.uiState.first { it.rows.isNotEmpty() } }
        assertFalse(loaded.notSignedIn)
        assertEquals(UUID.fromString(backend.userId(courier)), loaded.myCourierId)
        assertEquals(listOf(listing.id), loaded.listings.map { it.id })

        placeBid(vm, listing.id, 250.0, "  ")
        assertEquals(listing.id, vm.uiState.value.lastBidListingId)
        assertFalse(vm.uiState.value.isBidding)
        // The bid is on the listing: counted there, and the courier sees it with the blank note dropped.
        assertEquals(1, vm.repo.list().single().bidCount)
        val bid = api.listBids(listing.id).value!!.single()
        assertEquals(250.0, bid.amountTry, 0.0)
        assertNull(bid.note)

        // Once the customer accepts that bid the listing is closed: a second bid is refused and
        // its message shows, while the last successful bid stays recorded.
        apis.tokens.saveTokens(customer, null)
        assertTrue(api.acceptBid(listing.id, bid.id).success)
        apis.tokens.saveTokens(courier, null)
        placeBid(vm, listing.id, 200.0, "")
        assertEquals("İlan teklife kapalı", vm.uiState.value.errorMessage)
        assertFalse(vm.uiState.value.isBidding)
        assertEquals(listing.id, vm.uiState.value.lastBidListingId)
        assertEquals(1, api.listBids(listing.id).value!!.size)
    }

    @Test
    fun aCustomerTokenHasNoCourierIdButStillSeesTheListings() = runBlocking {
        val customer = backend.issueToken(role = "Customer")
        val apis = BackendApis(backend, customer)
        val api = apis.create(AuctionApiService::class.java)
        // The returned listing is not kept; the call is only there so one listing exists for the
        // customer-token view model to list.
        api.createListing(listingBody)

        val vm = AuctionCourierViewModel(AuctionRepository(api, apis.tokens))
        val loaded = withTimeout(10_000) { vm.uiState.first { it.rows.isNotEmpty() } }
        assertTrue(loaded.notSignedIn)
        assertNull(loaded.myCourierId)
        assertNull(loaded.error)
    }

    @Test
    fun aFailedLoadShowsItsErrorAndKeepsTheCourier() = runBlocking {
        val courier = backend.issueToken(role = "Courier")
        val apis = BackendApis(backend, courier)
        val api = apis.create(AuctionApiService::class.java)
        // Shutting the back end before the view model exists makes its first list call fail, while
        // the courier token was already stored when BackendApis was built.
        backend.shutdown()

        val vm = AuctionCourierViewModel(AuctionRepository(api, apis.tokens))
        val failed = withTimeout(10_000) { vm.uiState.first { it.error != null } }
        assertTrue(failed.rows.isEmpty())
        // Only the list failed: the courier id came from the stored token.
        assertEquals(UUID.fromString(backend.userId(courier)), failed.myCourierId)
        assertFalse(failed.notSignedIn)
    }
}
