package app.coroutines

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.di2.BackendUrl
import app.repository.CourierOnboardingRepository
import com.fentazo.sadecekurye.core.data.remote.CourierComplianceApiService
import com.fentazo.sadecekurye.core.domain.model.CourierOnboarding
import com.fentazo.sadecekurye.kurye.B4BasvuruDurumuViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.Backend
import testsupport.BackendApis
import testsupport.online

/** kurye_durum: the courier's application status as the back end reports it, and where "Devam et" leads. */
@RunWith(RobolectricTestRunner::class)
// A phone-sized screen: the status page does not scroll, and its button sits below five document rows.
@Config(application = Application::class, qualifiers = "w411dp-h891dp")
class ApplicationStatusScreenTest {

    private val compose = createComposeRule()
    private val backend = Backend()

    private val setUp = object : ExternalResource() {
        override fun before() {
            // The screen asks the system whether it is online.
            online()
        }
    }

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(setUp).around(compose)

    @After
    fun tearDown() {
        System.clearProperty(BackendUrl.PROPERTY)
        runCatching { backend.shutdown() }
    }

    private fun repository(token: String) =
        CourierOnboardingRepository(BackendApis(backend, token).create(CourierComplianceApiService::class.java))

    private var uploads = 0
    private var reapplies = 0

    private fun show(repo: CourierOnboardingRepository) {
        // The first call through Retrofit in a fresh Robolectric JVM is slow; it is made here, off the UI clock.
        runBlocking { repo.getOnboardingInfo() }
        val model = B4BasvuruDurumuViewModel(repo)
        compose.setContent {
            ApplicationStatusContent(null, {}, { uploads++ }, { reapplies++ }, null, null, model)
        }
        // The answer comes back on the main looper.
        val deadline = System.currentTimeMillis() + 20_000
        while (model.uiStateFlow.value.isLoading && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(null, model.uiStateFlow.value.error)
        compose.waitForIdle()
    }

    @Test
    fun aNewCourierIsSentToUploadDocuments() {
        show(repository(backend.issueToken("Courier")))

        // No document yet: every row shows its hint and "Devam et" opens the upload.
        compose.onNodeWithText("TC Kimlik (Ön Yüz)").assertExists()
        compose.onNodeWithText("Yetkili merkezden alınmış güncel rapor").assertExists()
        compose.onNodeWithText("Devam et").performClick()
        assertEquals(1, uploads)
        assertEquals(0, reapplies)
    }

    @Test
    fun uploadedDocumentsAreUnderReviewAndDevamEtReloads() {
        val repo = repository(backend.issueToken("Courier"))
        runBlocking { repo.submitDocuments("http://x/1", "http://x/2", "http://x/3", "http://x/4", "http://x/5") }
        show(repo)

        compose.onNodeWithText("Sürücü Belgesi").assertExists()
        compose.onAllNodesWithText("İnceleniyor").assertCountEquals(5)
        compose.onNodeWithText("Devam et").performClick()
        compose.waitForIdle()
        // Under review there is nothing to upload: the button reloads instead of leaving.
        assertEquals(0, uploads)
        assertEquals(0, reapplies)
    }

    @Test
    fun theStatusFollowsTheOnboardingRecord() {
        fun record(status: String, reason: String? = null, expired: List<String> = emptyList()) =
            ApplicationStatusState(onboarding = CourierOnboarding(status, false, null, null, null, null, null, reason, null, null, expired))

        assertEquals(StatusAction.BelgeYukle, record("Pending").nextAction())
        assertEquals(ReviewingStatus, record("DocumentsUploaded").currentStatus())
        assertEquals(RejectedStatus("Bulanık"), record("Rejected", "Bulanık").currentStatus())
        assertEquals(StatusAction.Tekrar, record("Rejected").nextAction())
        // An expired document outweighs an approval: the courier must renew it first.
        assertEquals(StatusAction.BelgeYukle, record("Approved", expired = listOf("Insurance")).nextAction())
        assertEquals(DocumentCondition.Expiring, record("Approved", expired = listOf("Insurance")).documents[3].condition)
        assertEquals(StatusAction.Yenile, record("Approved").nextAction())
    }
}
