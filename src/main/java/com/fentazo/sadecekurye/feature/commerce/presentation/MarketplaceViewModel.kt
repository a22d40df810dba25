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
    val commerceRepository: CommerceDataSource,
    val authRepository: AuthRepository
) : ViewModel() {

    /**
     * The state starts with empty lists and blank text; LoadMarketplaceCoroutine fills it.
     */
    val _uiState = MutableStateFlow(MarketplaceState())
    private var currentQuery: String? = null

    /** The signed-in customer, known once the profile has loaded; the cart and loyalty use it. */
    var currentCustomerId: String? = null

    init {
        // The two launches run concurrently, so neither waits on the other, and both are cancelled
        // when the ViewModel is cleared.
        viewModelScope.launch(block = LoadMarketplaceCoroutine(this, null, 1))
        viewModelScope.launch(block = LoadMarketplaceCoroutine(this, null, 0))
    }

}
