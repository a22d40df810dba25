/*
 * Tests the sign-in sheet's phone and one-time-code flow against the in-process Backend. The
 * repository and its BackendApis are lazy, so both are first built when show() composes the sheet
 * with fresh Login and Register view models, and the sheet's close callback counts into closed.
 * One test asks for a code, reads it back from the backend with otpFor and signs in, expecting the
 * sheet to close once and a token to be saved. The other enters a non-mobile number and checks
 * that no code is issued and the code field never appears.
 */
package app.compose.content

import android.app.Application
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.di2.BackendUrl
import app.repository.AuthRepositoryImpl
import com.fentazo.sadecekurye.core.data.remote.AuthApiService
import com.fentazo.sadecekurye.feature.auth.presentation.LoginViewModel
import com.fentazo.sadecekurye.feature.auth.presentation.RegisterViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
class BottomSheetContentTest {

    private val compose = createComposeRule()
    private val backend = Backend()
    /**
     * Lazy, so the BackendApis is created on first use inside show().
     */
    private val apis by lazy { BackendApis(backend, null) }
    private val repository by lazy { AuthRepositoryImpl(apis.create(AuthApiService::class.java), apis.tokens) }

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(compose)

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        System.clearProperty(BackendUrl.PROPERTY)
        runCatching { backend.shutdown() }
    }

    /**
     * Incremented by the sheet's second callback; each test starts at 0, since JUnit makes a new
     * instance per test.
     */
    private var closed = 0

    private fun show() = compose.setContent {
        BottomSheetContent.Sheet({}, { closed++ }, {}, null, LoginViewModel(repository), RegisterViewModel(repository))
    }

    @Test
    fun theTextedCodeSignsInAndClosesTheSheet() {
        show()
        // The number is typed with a leading 0 and spaces, yet the code is looked up under
        // +905321234567, so the sheet sends it in that normalised form.
        compose.onNodeWithText("Telefon").performTextInput("0532 123 45 67")
        compose.onNodeWithText("Kod gönder").performClick()
        compose.waitUntil(10_000) { compose.count("Doğrulama kodu") > 0 }

        compose.onNodeWithText("Doğrulama kodu").performTextInput(backend.otpFor("+905321234567")!!)
        // More than one node reads 'Giriş yap', and the last one is clicked as the submit button.
        compose.onAllNodes(hasText("Giriş yap")).onLast().performClick()
        // closed reaching 1 shows that the sheet closed itself after a successful sign-in.
        compose.waitUntil(10_000) { closed == 1 }
        assertNotNull(apis.tokens.getToken())
    }

    @Test
    fun aNumberThatIsNotAMobileAsksForNoCode() {
        show()
        compose.onNodeWithText("Telefon").performTextInput("12345")
        compose.onNodeWithText("Kod gönder").performClick()
        compose.waitUntil(10_000) { compose.count("Geçerli bir Türkiye cep numarası girin") > 0 }
        // No code was issued for the raw input.
        assertNull(backend.otpFor("12345"))
        assertEquals(0, compose.count("Doğrulama kodu"))
    }

    /**
     * Counts the nodes whose text matches, giving 0 instead of failing when there are none, as
     * onNodeWithText would.
     */
    private fun ComposeContentTestRule.count(text: String) = onAllNodes(hasText(text)).fetchSemanticsNodes().size
}
