package com.fentazo.sadecekurye.feature.commerce.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import marketplace.LoadMarketplaceCoroutine
import marketplace.MarketplaceState
import provider.AuthRepository
import provider.CommerceDataSource

@HiltViewModel
class MarketplaceViewModel @Inject constructor(
    private val commerceRepository: CommerceDataSource,
    private val authRepository: AuthRepository
) : ViewModel() {

    /**
     * State is private and never exposed here; it starts with empty lists and blank text.
     */
    private val uiState = MutableStateFlow(
        MarketplaceState(
            emptyList(), emptyList(), "", false, null, emptyList(), false, null, "", "", "", null, false
        )
    )
    private var currentQuery: String? = null

    init {
        // The two launches run concurrently, so neither waits on the other, and both are cancelled
        // when the ViewModel is cleared.
        viewModelScope.launch(block = LoadMarketplaceCoroutine(this, null, 1))
        viewModelScope.launch(block = LoadMarketplaceCoroutine(this, null, 0))
    }

}
