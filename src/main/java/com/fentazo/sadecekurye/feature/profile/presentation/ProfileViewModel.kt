package com.fentazo.sadecekurye.feature.profile.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.profile.ProfileLoadCoroutine
import profile.ProfileState
import provider.AuthRepository

@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val authRepository: AuthRepository
) : ViewModel() {

    /**
     * Starts all-null, so collectors first see no profile until the load lands.
     */
    private val mutableState = MutableStateFlow(ProfileState(null, false, null))
    val state: StateFlow<ProfileState> = mutableState.asStateFlow()

    init {
        // Runs once, since the ViewModel survives configuration changes.
        viewModelScope.launch(block = ProfileLoadCoroutine(this, null, 0))
    }

}
