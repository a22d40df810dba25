/*
 * Holds the referral screen state in a MutableStateFlow that starts as ReferralState.Initial and
 * is exposed read-only as viewState. Construction launches a load task in viewModelScope and hands
 * it this view model. Because the task runs in viewModelScope, it is cancelled when the view model
 * is cleared. Nothing else in this class writes the state.
 */
package com.fentazo.sadecekurye.referral

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.repository.ReferralRepository
import state.ReferralState
import app.coroutines2.ReferralLoadTask as SuspendTaskLambda

@HiltViewModel
public class ReferralViewModel @Inject constructor(
    val repository: ReferralRepository,
) : ViewModel() {

    val mutableState: MutableStateFlow<ReferralState> = MutableStateFlow(ReferralState.Initial)
    public val viewState: StateFlow<ReferralState> = mutableState.asStateFlow()

    init {
        viewModelScope.launch(block = SuspendTaskLambda(this, null, 12))
    }
}
