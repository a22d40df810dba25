/*
 * Loads the jobs list through the view model against the back-end replacement, which serves three
 * jobs without any setup. Applications then go straight through the API client with a courier
 * token, to check the server's reply. The main dispatcher is made unconfined before each test and
 * restored after it, and the back end is shut down.
 */
package com.fentazo.sadecekurye.feature.jobs

import android.app.Application
import app.di2.BackendUrl
import app.repository.JobsRepository
import com.fentazo.sadecekurye.core.data.remote.JobsApiService
import com.fentazo.sadecekurye.core.data.remote.dto.JobDtos
import com.fentazo.sadecekurye.feature.jobs.presentation.JobsViewModel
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

/** The jobs view model against the back-end replacement. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JobsViewModelTest {

    private val backend = Backend()

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        System.clearProperty(BackendUrl.PROPERTY)
        runCatching { backend.shutdown() }
    }

    @Test
    fun listsTheJobsAndAppliesOnceToOne() = runBlocking {
        // The token makes the back end treat the calls as coming from a courier.
        val apis = BackendApis(backend, backend.issueToken(role = "Courier", fullName = "Kurye Bir"))
        val api = apis.create(JobsApiService::class.java)
        val vm = JobsViewModel(JobsRepository(api))

        // Waits up to 10 s for a finished load that returned jobs.
        val state = withTimeout(10_000) { vm.state.first { !it.isLoading && it.jobs.isNotEmpty() } }
        assertNull(state.errorMessage)
        // The jobs are expected in id order.
        assertEquals(listOf("job-1", "job-2", "job-3"), state.jobs.map { it.id })
        // Fewer than a page of ten came back, so there is nothing more to load.
        assertFalse(state.canLoadMore)

        val job = state.jobs.first()
        val body = JobDtos.ApplyToJobBody("Kurye Bir", "kurye@example.com", "+905551112233")
        // The application is sent through the API itself rather than the view model.
        val applied = api.applyToJob(job.id, body)
        assertTrue(applied.success)
        assertEquals(job.id, applied.value?.jobListingId)
        // The same courier cannot apply to the same job twice.
        val again = api.applyToJob(job.id, body)
        assertFalse(again.success)
        // The repeat is refused with status 409 instead of creating a second application.
        assertEquals(409, again.statusCode)
    }
}
