/*
 * Holds the jobs screen's state in a StateFlow and starts one load when the view model is created;
 * the load block, ViewModelLoadBlock imported as ViewModelSuspendLambda, receives this view model
 * and can reach mutableState through it.
 */
package com.fentazo.sadecekurye.feature.jobs.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.ViewModelLoadBlock as ViewModelSuspendLambda
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.jobs.ui.JobsState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import provider.JobListingRepository

@HiltViewModel
class JobsViewModel @Inject constructor(
    val jobsRepository: JobListingRepository
) : ViewModel() {

    val mutableState = MutableStateFlow(JobsState(emptyList(), false, null, 1, true))
    val state: StateFlow<JobsState> = mutableState.asStateFlow()

    init {
        // Kind 18 selects the load this shared block runs. The compliance screen uses the same
        // block with kind 20.
        viewModelScope.launch(block = ViewModelSuspendLambda(this, null, 18))
    }

}
