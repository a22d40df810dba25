package app.auth2

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.di2.BackendUrl
import app.repository.AuthRepositoryImpl
import com.fentazo.sadecekurye.core.data.remote.AuthApiService
import com.fentazo.sadecekurye.core.data.remote.CourierComplianceApiService
import kotlinx.coroutines.runBlocking
import com.fentazo.sadecekurye.feature.auth.presentation.KuryeBasvuruViewModel
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.Backend
import testsupport.BackendApis

/** kurye_basvuru: a new courier steps through the form and sends it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CourierApplicationScreenTest {

    private val compose = createComposeRule()
    private val backend = Backend()

    private val setUp = object : ExternalResource() {
        override fun before() {
            val app = RuntimeEnvironment.getApplication()
            // A draft left by an earlier test would start the form further on.
            app.getSharedPreferences("sadecekurye.kurye_basvuru", 0).edit().clear().commit()
        }
    }

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(setUp).around(compose)

    @After
    fun tearDown() {
        System.clearProperty(BackendUrl.PROPERTY)
        runCatching { backend.shutdown() }
    }

    private fun click(text: String) = compose.onNodeWithText(text).performScrollTo().performClick().also { compose.waitForIdle() }
    private fun type(label: String, text: String) =
        compose.onNodeWithText(label, substring = true).performScrollTo().performTextReplacement(text)

    @Test
    fun aNewCourierStepsThroughTheFormAndSendsIt() {
        val app = RuntimeEnvironment.getApplication()
        val apis = BackendApis(backend, null)
        val vm = KuryeBasvuruViewModel(AuthRepositoryImpl(apis.create(AuthApiService::class.java), apis.tokens), app)
        // The first call through Retrofit in a fresh Robolectric JVM is slow; it is made here, off the UI clock.
        runBlocking { runCatching { apis.create(CourierComplianceApiService::class.java).getOnboarding() } }
        // The paths the back end received since the last look (the warm-up's may arrive late).
        fun received() = generateSequence { backend.server.takeRequest(100, TimeUnit.MILLISECONDS) }.toList()
        var finished = 0
        compose.setContent { applicationScreen(onBack = {}, onFinish = { finished++ }, viewModel = vm) }

        // Step 1: an empty step does not go on.
        click("İleri")
        compose.onNodeWithText("Ad zorunludur.").assertExists()
        type("Ad *", "Ayşe")
        type("Soyad *", "Kaya")
        type("Cep Telefonu", "05321234567")
        type("E-posta *", "ayse")
        click("@gmail.com")
        click("Şehir *")
        click("İzmir")
        type("İlçe *", "Bornova")
        click("İleri")

        // Step 2: identity and vehicle. A bicycle needs no licence.
        compose.onNodeWithText("Kimlik & Araç Bilgileri").assertExists()
        type("T.C. Kimlik No *", "10000000146")
        click("Bisiklet")
        click("Pzt")
        click("İleri")

        // Step 3: the P1 certificate, as the picker hands it over.
        compose.onNodeWithText("Belge Yükleme").assertExists()
        click("İleri")
        compose.onNodeWithText("P1 belgesi yükleyiniz.").assertExists()
        val p1 = File.createTempFile("belge", ".pdf").apply { writeText("P1 belgesi") }
        compose.runOnIdle { vm.onDocumentPicked(app, Uri.fromFile(p1)) }
        click("İleri")

        // Step 4: nothing is sent without the KVKK consent.
        compose.onNodeWithText("Ayşe Kaya").assertExists()
        click("Başvuruyu Gönder")
        compose.onNodeWithText("KVKK aydınlatma metnini onaylamanız gerekiyor.").assertExists()
        assertTrue(received().none { it.path == "/api/identity/auth/courier-application" })
        compose.onNode(isToggleable()).performScrollTo().performClick()
        click("Başvuruyu Gönder")

        // The answer comes back on the main looper.
        val deadline = System.currentTimeMillis() + 20_000
        while (vm.uiState.value.isSubmitting && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        compose.waitForIdle()
        assertEquals(null, vm.uiState.value.submitError)
        assertEquals(null, vm.uiState.value.kvkkApprovedError)
        val request = received().single { it.path == "/api/identity/auth/courier-application" }
        // The back end refuses (400) an application without name, phone, an 11-digit TCKN and the
        // KVKK consent; it answered, and the form carries the P1 file.
        assertTrue(request.getHeader("Content-Type")!!.startsWith("multipart/form-data"))
        assertTrue(request.bodySize > "P1 belgesi".length)
        assertEquals(null, vm.uiState.value.submitError)

        compose.onNodeWithText("Başvurun Alındı!").assertExists()
        compose.onNodeWithText("Tamam").performClick()
        assertEquals(1, finished)

        // A sent application leaves no draft: the form opens empty again.
        val again = KuryeBasvuruViewModel(AuthRepositoryImpl(apis.create(AuthApiService::class.java), apis.tokens), app)
        assertEquals(1, again.uiState.value.step)
        assertEquals("", again.uiState.value.firstName)
    }
}
