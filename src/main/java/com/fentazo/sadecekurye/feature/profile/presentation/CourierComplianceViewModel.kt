package com.fentazo.sadecekurye.feature.profile.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.ViewModelLoadBlock as ViewModelSuspendLambda
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.profile.CourierComplianceState
import provider.ApplicationRepository

@HiltViewModel
class CourierComplianceViewModel @Inject constructor(
    val repo: ApplicationRepository
) : ViewModel() {

    /**
     * Collectors see this initial value until the launch below replaces it.
     */
    val mutableState = MutableStateFlow(CourierComplianceState(true, null, null, emptyMap(), emptyMap(), false, false))
    val state: StateFlow<CourierComplianceState> = mutableState.asStateFlow()

    init {
        // Same loader type as in JobsViewModel; only the last argument differs between the two
        // uses.
        viewModelScope.launch(block = ViewModelSuspendLambda(this, null, 20))
    }

}
