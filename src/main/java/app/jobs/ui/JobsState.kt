package app.jobs.ui

import com.fentazo.sadecekurye.core.domain.model.JobListing

/** The jobs screen: the listings loaded so far, the page to ask for and whether more may follow. */
data class JobsState(
    val jobs: List<JobListing> = emptyList(),
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val page: Int = 1,
    val canLoadMore: Boolean = true,
)
