/*
 * Runs the first load for the jobs or compliance view model as a suspend block that takes a
 * coroutine scope, with caseId choosing which load. Each load sets the loading flag and clears the
 * old error, awaits one repository call, then writes either the data or the error message into the
 * view model's state flow. A Loading result leaves the state as it was.
 */
package app.coroutines

import app.result.ErrorResult
import app.result.Loading
import app.result.Success
import com.fentazo.sadecekurye.feature.jobs.presentation.JobsViewModel
import com.fentazo.sadecekurye.feature.profile.presentation.CourierComplianceViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * The load blocks of ViewModelSuspendLambda that the jobs (18) and compliance (20) view models
 * launch in init; [caseId] picks the body as it does there.
 */
class ViewModelLoadBlock(
    private val receiver: Any,
    private val completion: Continuation<*>?,
    private val caseId: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any other id throws IllegalArgumentException, and the receiver must be the matching view
        // model or the cast throws.
        when (caseId) {
            18 -> (receiver as JobsViewModel).loadJobs()
            20 -> (receiver as CourierComplianceViewModel).loadOnboarding()
            else -> throw IllegalArgumentException("no load block $caseId")
        }
    }
}

private suspend fun JobsViewModel.loadJobs() {
    val b = mutableState
    b.update { it.copy(isLoading = true, errorMessage = null) }
    // The page is read after the loading update, from the current state.
    val page = b.value.page
    // Fetches 10 jobs for the current page. canLoadMore is true only for a full page: 10 results
    // allow more, while 7 do not.
    when (val result = jobsRepository.fetchJobs(page, 10)) {
        is Success -> b.update {
            // The fetched list replaces the jobs already held rather than being appended to them.
            it.copy(
                jobs = result.data,
                isLoading = false,
                canLoadMore = result.data.size >= 10
            )
        }
        is Loading -> {}
        is ErrorResult -> b.update { it.copy(isLoading = false, errorMessage = result.message) }
    }
}

private suspend fun CourierComplianceViewModel.loadOnboarding() {
    val b = mutableState
    b.update { it.copy(isLoading = true, errorMessage = null) }
    // The record is stored as returned, and the status page derives its status from it.
    when (val result = repo.getOnboardingInfo()) {
        is Success -> b.update { it.copy(isLoading = false, onboarding = result.data) }
        is Loading -> {}
        is ErrorResult -> b.update { it.copy(isLoading = false, errorMessage = result.message) }
    }
}
