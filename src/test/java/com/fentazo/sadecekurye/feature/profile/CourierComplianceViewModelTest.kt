/*
 * Drives the courier compliance view model through a whole document round against the in-process
 * back end. It waits for the first load, then uploads every document kind but the last and checks
 * that submitting is still blocked. It then uploads the last kind and sends the set for review.
 * The view model reaches the back end only through CourierOnboardingRepository, built over the API
 * service that BackendApis creates with an issued courier token. Main is swapped for an unconfined
 * test dispatcher before the test and restored after it.
 */
package com.fentazo.sadecekurye.feature.profile

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di2.BackendUrl
import app.repository.CourierOnboardingRepository
import com.fentazo.sadecekurye.core.data.remote.CourierComplianceApiService
import com.fentazo.sadecekurye.core.domain.model.CourierDocumentKind
import com.fentazo.sadecekurye.feature.profile.presentation.CourierComplianceViewModel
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.Backend
import testsupport.BackendApis

/** The courier compliance screen's view model against the back-end replacement. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CourierComplianceViewModelTest {

    private val backend = Backend()

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        // Clearing the URL property keeps one test's server address out of the next test, and
        // runCatching stops a failing shutdown from hiding the test's own result.
        System.clearProperty(BackendUrl.PROPERTY)
        runCatching { backend.shutdown() }
    }

    @Test
    fun allFiveDocumentsUploadedGoForReview() = runBlocking {
        val apis = BackendApis(backend, backend.issueToken(role = "Courier", fullName = "Kurye Bir"))
        val vm = CourierComplianceViewModel(CourierOnboardingRepository(apis.create(CourierComplianceApiService::class.java)))
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The first load must finish before uploads start. Each wait is capped at ten seconds, so
        // a flow that never matches fails the test instead of hanging it.
        withTimeout(10_000) { vm.state.first { !it.isLoading } }

        val kinds = CourierDocumentKind.values()
        kinds.dropLast(1).forEach { vm.uploadDocument(app, it, byteArrayOf(1, 2, 3)) }
        // With N kinds, N-1 uploads are sent, and the wait needs N-1 pending URLs and an empty
        // in-progress set.
        withTimeout(10_000) { vm.state.first { it.pendingUrls.size == kinds.size - 1 && it.uploadInProgress.isEmpty() } }
        // One document is still missing, so nothing can be sent yet.
        assertFalse(vm.state.value.canSubmit)

        vm.uploadDocument(app, kinds.last(), byteArrayOf(4, 5, 6))
        withTimeout(10_000) { vm.state.first { it.canSubmit } }
        vm.submitForReview()
        // Success needs both the local submit flag and the onboarding status the back end
        // returned, so the flag alone does not pass.
        val reviewed = withTimeout(10_000) { vm.state.first { it.submitSuccess && it.onboarding?.status == "DocumentsUploaded" } }
        assertEquals(null, reviewed.errorMessage)
    }
}
