/*
 * Tests the chat screen end to end. Orders are set up with raw OkHttp calls as a customer and as a
 * courier. ChatScreen then runs over a ChatViewModel whose ChatRepository uses both the REST
 * ChatApiService and a ChatHubClient. Before each test the main dispatcher is swapped for an
 * UnconfinedTestDispatcher; after it, the dispatcher, the backend URL property and the backend are
 * all reset. One test sends a message from the screen, receives the courier's reply pushed through
 * the hub, and checks the server's history. The other opens the chat of an order the user does not
 * own and checks that joining and sending are both refused.
 */
package app.chat.session

import android.app.Application
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.di2.BackendUrl
import app.repository.ChatRepository
import com.fentazo.sadecekurye.chat.ChatViewModel
import com.fentazo.sadecekurye.core.data.remote.ChatApiService
import com.fentazo.sadecekurye.core.data.remote.ChatHubClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.Backend
import testsupport.BackendApis

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatScreenTest {

    private val compose = createComposeRule()
    private val backend = Backend()
    /**
     * A plain client for setup and check calls that go around the app's repositories.
     */
    private val http = OkHttpClient()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(compose)

    /**
     * With the unconfined dispatcher, coroutines launched on Dispatchers.Main start at once on the
     * calling thread instead of waiting for a looper.
     */
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        System.clearProperty(BackendUrl.PROPERTY)
        runCatching { backend.shutdown() }
    }

    /** A REST call to the back end as the holder of [token]; the answer's JSON object. */
    private fun call(url: String, token: String, path: String, body: String) =
        Json.parseToJsonElement(
            http.newCall(
                Request.Builder().url(url + path).header("Authorization", "Bearer $token")
                    .post(body.toRequestBody("application/json".toMediaType())).build(),
            ).execute().use { it.body!!.string() },
        ).jsonObject

    @Test
    fun aSentMessageShowsAndTheCouriersReplyArrivesThroughTheHub() {
        val customerToken = backend.issueToken(role = "Customer", fullName = "Müşteri Bir")
        val courierToken = backend.issueToken(role = "Courier", fullName = "Kurye Bir")
        val apis = BackendApis(backend, customerToken)
        // The backend's base URL is read from the system property and given a trailing slash, so
        // appending 'api/...' forms a valid path.
        val url = System.getProperty(BackendUrl.PROPERTY)!!.let { if (it.endsWith("/")) it else "$it/" }
        // The customer creates the order over REST, and its id and tracking number feed the
        // screen; the courier then accepts it.
        val order = call(url, customerToken, "api/orders",
            """{"pickupAddress":"Sirkeci","pickupLat":41.0082,"pickupLon":28.9784,"dropoffAddress":"Beşiktaş","dropoffLat":41.0422,"dropoffLon":29.0083}""")
        val orderId = order["id"]!!.jsonPrimitive.content
        val trackingNumber = order["trackingNumber"]!!.jsonPrimitive.content
        call(url, courierToken, "api/orders/$orderId/accept", "{}")

        // repo is kept in a variable so the test can watch repo.chatHub's connection.
        val repo = ChatRepository(apis.create(ChatApiService::class.java), ChatHubClient())
        val vm = ChatViewModel(repo, apis.tokens)
        compose.setContent { ChatScreen(orderId, trackingNumber, "customer", "Müşteri Bir", "Customer", {}, vm) }

        // Nothing typed, nothing to send.
        compose.onNodeWithContentDescription("Gönder").assertIsNotEnabled()
        // Typing into the tagged input field is what enables the send button.
        compose.onNodeWithTag("chatInput").performTextInput("Merhaba")
        compose.onNodeWithContentDescription("Gönder").performClick()
        // The hub's echo may show the message before the send's answer clears the field.
        compose.waitUntil(10_000) { vm.uiState.value.messages.any { it.body == "Merhaba" } && vm.uiState.value.input == "" }
        // Exactly one 'Merhaba' must be on screen, so the hub echo and the send's answer do not
        // show the message twice.
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Merhaba")).fetchSemanticsNodes().size == 1 }

        // The courier answers once the customer's screen is on the hub.
        compose.waitUntil(10_000) { repo.chatHub.isConnected }
        // A fixed 300 ms pause after isConnected before the courier posts. The reply must then
        // reach the screen with no reload triggered by the test.
        Thread.sleep(300)
        call(url, courierToken, "api/chat/$orderId/messages", """{"body":"Yoldayım","senderName":"Kurye Bir"}""")
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Yoldayım")).fetchSemanticsNodes().isNotEmpty() }
        // The reply is shown with its sender's name.
        compose.onNode(hasText("Kurye Bir")).assertExists()

        // Both are in the order's history.
        val history = http.newCall(Request.Builder().url(url + "api/chat/$orderId/history").header("Authorization", "Bearer $courierToken").build())
            .execute().use { it.body!!.string() }
        // The history is read with the courier's token and must hold both the customer's message
        // and the reply.
        assert("Merhaba" in history && "Yoldayım" in history)
    }

    @Test
    fun aChatOfSomeoneElsesOrderIsRefused() {
        // There are two customers: the order belongs to the first, and the screen runs as the
        // second.
        val ownerToken = backend.issueToken(role = "Customer", fullName = "Müşteri Bir")
        val strangerToken = backend.issueToken(role = "Customer", fullName = "Yabancı")
        val apis = BackendApis(backend, strangerToken)
        val url = System.getProperty(BackendUrl.PROPERTY)!!.let { if (it.endsWith("/")) it else "$it/" }
        val order = call(url, ownerToken, "api/orders",
            """{"pickupAddress":"Sirkeci","pickupLat":41.0082,"pickupLon":28.9784,"dropoffAddress":"Beşiktaş","dropoffLat":41.0422,"dropoffLon":29.0083}""")
        val orderId = order["id"]!!.jsonPrimitive.content

        val vm = ChatViewModel(ChatRepository(apis.create(ChatApiService::class.java), ChatHubClient()), apis.tokens)
        compose.setContent { ChatScreen(orderId, "", "stranger", "Yabancı", "Customer", {}, vm) }
        // Joining fails with an error message in the state, and the screen shows the refusal text.
        compose.waitUntil(10_000) { vm.uiState.value.errorMessage != null }
        compose.onNode(hasText("Bu sohbete katılamazsınız", substring = true)).assertExists()

        // A message is refused too, and the typed text stays for another try.
        compose.onNodeWithTag("chatInput").performTextInput("Selam")
        compose.onNodeWithContentDescription("Gönder").performClick()
        // The test waits for the send to finish; a refused send leaves the typed text in input and
        // adds no message.
        compose.waitUntil(10_000) { !vm.uiState.value.isSending }
        assertEquals("Selam", vm.uiState.value.input)
        assertEquals(0, vm.uiState.value.messages.size)
    }
}
