package com.fentazo.sadecekurye.auction

import android.app.Application
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.di2.BackendUrl
import coil3.SingletonImageLoader
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import app.repository.AuctionRepository
import auction.ui.AuctionCourierScreen
import com.fentazo.sadecekurye.core.data.remote.AuctionApiService
import com.fentazo.sadecekurye.core.data.remote.dto.CreateListingBodyDto
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.backend.Backend
import testsupport.BackendApis

/**
 * The courier's auction screen, driven by taps and typed text against the back-end replacement. Native graphics
 * give Android's ImageDecoder, which the image library decodes the listing's photo with.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AuctionCourierScreenTest {

    private val compose = createComposeRule()
    private val backend = Backend()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(compose)

    @After
    fun tearDown() {
        System.clearProperty(BackendUrl.PROPERTY)
        runCatching { backend.shutdown() }
    }

    /** Opens the listing's sheet, types [price] and sends it; returns once the sheet has closed. */
    private fun bid(price: String) {
        compose.onAllNodesWithText("Teklif Ver")[0].performClick()
        compose.waitForIdle()
        // The sheet: price, note, and its own button.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(price)
        compose.onAllNodesWithText("Teklif Ver").let { it[it.fetchSemanticsNodes().size - 1] }.performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Teklif Ver").fetchSemanticsNodes().size == 1 }
    }

    @Test
    fun theListingsPhotoLoadsAndABidTypedInTheSheetReachesTheListing() {
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it) }
        val photos = MockWebServer().apply { enqueue(MockResponse().setBody(Buffer().write(png.toByteArray()))) }
        val photoUrl = photos.url("/foto.png").toString()
        val customer = backend.issueToken(role = "Customer")
        val courier = backend.issueToken(role = "Courier")
        val apis = BackendApis(backend, customer)
        val api = apis.create(AuctionApiService::class.java)
        val listing = runBlocking {
            api.createListing(
                CreateListingBodyDto(photoUrl, "Koli İlanı", "Kadıköy", 40.99, 29.03, "Beşiktaş", 41.04, 29.0, 300.0)
            ).value!!
        }
        runBlocking { apis.tokens.saveTokens(courier, null) }
        val vm = AuctionCourierViewModel(AuctionRepository(api, apis.tokens))

        compose.setContent { AuctionCourierScreen(onBack = {}, viewModel = vm) }
        compose.waitUntilAtLeastOneExists(hasText("Koli İlanı"), 10_000)
        compose.onAllNodesWithText("Hedef: 300,00 ₺").assertCountEquals(1)
        // The photo was fetched and decoded into the image loader's memory cache.
        val images = SingletonImageLoader.get(ApplicationProvider.getApplicationContext())
        compose.waitUntil(10_000) { images.memoryCache!!.keys.any { it.key == photoUrl } }
        photos.shutdown()
        bid("275")
        // The sheet closed and its inputs were cleared; a second bid on the same listing is sent too
        // and closes the sheet again. The back end keeps both.
        bid("260")

        val bids = runBlocking { api.listBids(listing.id).value!! }
        assertEquals(listOf(275.0, 260.0), bids.map { it.amountTry })
        assertEquals(null, vm.uiState.value.lastBidListingId)
    }
}
