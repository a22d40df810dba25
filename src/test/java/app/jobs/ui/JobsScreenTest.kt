/*
 * Shows JobsScreen with a JobsViewModel whose repository reaches the Backend through BackendApis
 * with a courier token. One test waits for the job cards and counts the salary lines. The other
 * shuts the server down before loading, so the load fails. It then follows the error message in
 * the view model's state from a snackbar until it is cleared.
 */
package app.jobs.ui

import android.app.Application
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onNodeWithText
import app.di2.BackendUrl
import app.repository.JobsRepository
import com.fentazo.sadecekurye.core.data.remote.JobsApiService
import com.fentazo.sadecekurye.feature.jobs.presentation.JobsViewModel
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.Backend
import testsupport.BackendApis

/** The jobs board as the `jobs` route shows it, against the back-end replacement. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JobsScreenTest {

    private val compose = createComposeRule()
    private val backend = Backend()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(compose)

    @After
    fun tearDown() {
        System.clearProperty(BackendUrl.PROPERTY)
        // runCatching, because the failure test has already shut the server down and a second
        // shutdown may throw.
        runCatching { backend.shutdown() }
    }

    @Test
    fun showsTheBackEndsJobsAsCards() {
        val apis = BackendApis(backend, backend.issueToken(role = "Courier"))
        val vm = JobsViewModel(JobsRepository(apis.create(JobsApiService::class.java)))

        // modifier and paddingValues are passed as null here; the second test leaves them at their
        // defaults.
        compose.setContent { JobsScreen(onBack = {}, modifier = null, paddingValues = null, viewModel = vm) }
        // The cards arrive only after the network load, so the test waits for one job title first.
        compose.waitUntilAtLeastOneExists(hasText("Moto Kurye"), 10_000)
        compose.onNodeWithText("İş İlanları").assertExists()
        compose.onNodeWithText("💰 35.000 TL").assertExists()
        // job-3 has no salary, so two of the three cards show one.
        compose.onAllNodesWithText("💰", substring = true).assertCountEquals(2)
    }

    @Test
    fun aFailedLoadShowsItsErrorInASnackbarThenClearsIt() {
        val apis = BackendApis(backend, backend.issueToken(role = "Courier"))
        // The server is stopped after the API client is built but before the view model loads, so
        // its first request fails.
        backend.shutdown()
        val vm = JobsViewModel(JobsRepository(apis.create(JobsApiService::class.java)))

        compose.setContent { JobsScreen(onBack = {}, viewModel = vm) }
        // The message is read from state rather than hard-coded, so the test does not depend on
        // its wording.
        compose.waitUntil(10_000) { vm.state.value.errorMessage != null }
        compose.waitUntilAtLeastOneExists(hasText(vm.state.value.errorMessage!!), 10_000)
        // Once the snackbar has gone the message is cleared, so it is not shown again.
        compose.waitUntil(15_000) { vm.state.value.errorMessage == null }
    }
}
