/*
 * Drives the active-job screen under Robolectric against a CustomerFlowBackend, then reads each
 * order's status straight from that backend's store to check that a screen action reached it. Each
 * test sets the screen as compose content over a fresh ActiveJobViewModel built on env.orders().
 * It waits on visible text rather than on the view model, since status changes arrive
 * asynchronously. The first test moves the order from Accepted through PickedUp to Delivered. The
 * second starts at PickedUp, answers the camera through an in-test activity result registry, and
 * checks that the proof photo was PUT to the backend's server.
 */
package app.activejob.ui

import android.app.Application
import android.graphics.Bitmap
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.core.app.ActivityOptionsCompat
import app.ui.WearDataPublisher
import com.fentazo.sadecekurye.active.ActiveJobViewModel
import com.fentazo.sadecekurye.core.domain.model.DeliveryOrder
import com.fentazo.sadecekurye.musteri.CustomerFlowBackend
import java.util.concurrent.TimeUnit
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
import org.robolectric.annotation.Config
import testsupport.acceptedOrder

/** The courier's İşler tab: the order the courier accepted, carried to delivered through the screen. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActiveJobScreenTest {
    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(compose)

    /**
     * JUnit builds a new test instance for each test, so each test gets its own backend, and
     * stop() shuts it down afterwards.
     */
    private val env = CustomerFlowBackend()

    @After
    fun stop() = env.stop()

    /**
     * Both tests call this inside the setContent lambda, so the view model is created during
     * composition, after the backend already holds the order.
     */
    private fun model() = ActiveJobViewModel(env.orders(), WearDataPublisher(RuntimeEnvironment.getApplication()))

    /**
     * The backend's lock is held so this read does not race the request handling that writes the
     * same orders map; getValue throws for an unknown id instead of giving null.
     */
    private fun status(order: DeliveryOrder) = synchronized(env.backend.lock) { env.backend.orders.getValue(order.id).status }

    /**
     * Delivery takes two taps: 'Teslim Ettim' opens a dialog with a field for the confirmation
     * code, and only 'Evet, Teslim Ettim' submits. The helper then waits up to 10 s for the
     * empty-state text, which shows once no active delivery remains.
     */
    private fun confirmDelivery(code: String) {
        compose.onNodeWithText("Teslim Ettim").performScrollTo().performClick()
        // onNode fails when more than one node matches, so this relies on the dialog's code field
        // being the only editable text on screen.
        compose.onNode(hasSetTextAction()).performTextInput(code)
        compose.onNodeWithText("Evet, Teslim Ettim").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Şu an aktif bir teslimatın yok"), 10_000)
    }

    @Test
    fun theAcceptedOrderIsPickedUpAndDelivered() {
        val order = env.acceptedOrder()
        val chats = mutableListOf<String>()
        compose.setContent { ActiveJobScreen(onPendingConsumed = {}, onOpenChat = { chats += it.trackingNumber }, viewModel = model()) }
        // Waiting for the tracking number means the first load from the backend has finished;
        // 'Atandı' is shown while the stored status is still Accepted.
        compose.waitUntilAtLeastOneExists(hasText(order.trackingNumber), 10_000)
        compose.onNodeWithText("Atandı").assertExists()

        // The list ends up holding exactly one tracking number, so one click on the chat button
        // makes exactly one onOpenChat call, carrying this order.
        compose.onNodeWithText("Sohbet Aç").performScrollTo().performClick()
        assertEquals(listOf(order.trackingNumber), chats)

        // The button only asks; the dialog's confirm sends the status.
        compose.onNodeWithText("Yoldayım").performScrollTo().performClick()
        assertEquals("Accepted", status(order))
        compose.onNodeWithText("Evet, Teslim Aldım").performClick()
        // The screen shows 'Yolda' once the update returns, and by then the backend holds
        // PickedUp.
        compose.waitUntilAtLeastOneExists(hasText("Yolda"), 10_000)
        assertEquals("PickedUp", status(order))

        confirmDelivery(order.deliveryConfirmationCode!!)
        assertEquals("Delivered", status(order))
    }

    @Test
    fun theProofPhotoTakenInTheDialogReachesTheBackEnd() {
        val order = env.acceptedOrder()
        // The order is moved to PickedUp through the repository before the screen exists, so the
        // screen opens with the delivery button ready.
        runBlocking { env.orders().updateStatus(order.id, "PickedUp", null, null) }
        // The camera (and its permission) answer at once with a small photo.
        val photo = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888)
        // Provided through LocalActivityResultRegistryOwner, so the screen's activity-result
        // launchers register with this registry instead of an activity's.
        val camera = object : ActivityResultRegistryOwner {
            override val activityResultRegistry = object : ActivityResultRegistry() {
                override fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?) {
                    // dispatchResult answers at once: a permission request gets true, and any
                    // other contract gets the 16×16 bitmap, so the screen's camera contract must
                    // have a Bitmap output.
                    dispatchResult(requestCode, if (contract is ActivityResultContracts.RequestPermission) true else photo)
                }
            }
        }
        compose.setContent {
            CompositionLocalProvider(LocalActivityResultRegistryOwner provides camera) {
                ActiveJobScreen(onPendingConsumed = {}, onOpenChat = {}, viewModel = model())
            }
        }
        compose.waitUntilAtLeastOneExists(hasText("Yolda"), 10_000)
        compose.onNodeWithText("Teslim Ettim").performScrollTo().performClick()
        compose.onNodeWithText("Teslim fotoğrafı çek").performClick()
        // The 'Teslim kanıtı' image appears only after the photo result is handled, so the code is
        // typed only after the photo is in the dialog.
        compose.waitUntilAtLeastOneExists(hasContentDescription("Teslim kanıtı"), 10_000)
        compose.onNode(hasSetTextAction()).performTextInput(order.deliveryConfirmationCode!!)
        compose.onNodeWithText("Evet, Teslim Ettim").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Şu an aktif bir teslimatın yok"), 10_000)

        assertEquals("Delivered", status(order))
        // With a zero timeout, takeRequest returns null once the queue is empty, which ends the
        // sequence. All recorded requests are drained, and only PUTs under this order's proof path
        // are kept.
        val uploads = generateSequence { env.backend.server.takeRequest(0, TimeUnit.SECONDS) }
            .filter { it.method == "PUT" && it.path!!.startsWith("/uploads/proofs/${order.id}/") }.toList()
        // There is exactly one upload, sent as JPEG with a non-empty body.
        assertEquals(1, uploads.size)
        assertEquals("image/jpeg", uploads[0].getHeader("Content-Type"))
        assertTrue(uploads[0].bodySize > 0)
    }
}
