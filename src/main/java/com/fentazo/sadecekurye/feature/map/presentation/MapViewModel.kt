/*
 * Drives the courier map through one MapState in mutableState, which the UI reads through state.
 * The state is changed here and by the MapNearbyLoader and MapStatusLoader blocks, which receive
 * this view model. Creation starts a status load through refresh, a nearby load from the current
 * state, and three more status loads of kinds 2, 0 and 3. setLocation stores the position and
 * starts a new nearby load. markDelivered removes a delivered order from the open list and from
 * the selection.
 */
package com.fentazo.sadecekurye.feature.map.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fentazo.sadecekurye.core.domain.model.DeliveryOrder
import com.fentazo.sadecekurye.core.domain.model.WazePinType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.map.sheet.MapNearbyLoader
import app.map.sheet.MapState
import app.map.sheet.MapStatusLoader
import provider.ApplicationRepository
import provider.NearbyOrderSource
import provider.OrderRepository
import app.repository.SurgeZoneRepository
import app.result.ErrorResult
import app.result.Loading
import app.result.Success

@HiltViewModel
class MapViewModel @Inject constructor(
    val orderRepository: OrderRepository,
    val socialRepository: NearbyOrderSource,
    val surgeZoneRepository: SurgeZoneRepository,
    val complianceRepository: ApplicationRepository
) : ViewModel() {

    @JvmField
    val mutableState = MutableStateFlow(
        MapState(
            false, true, false, false, emptyList(), null, 41.0082, 28.9784, false, emptyList(), null,
            emptyList(), false, WazePinType.Tehlike, "", false, emptyList(), false, null
        )
    )
    val state: StateFlow<MapState> = mutableState.asStateFlow()

    init {
        refresh()
        viewModelScope.launch(block = MapNearbyLoader(this, mutableState.value, null, 0))
        viewModelScope.launch(block = MapStatusLoader(this, null, 2))
        viewModelScope.launch(block = MapStatusLoader(this, null, 0))
        viewModelScope.launch(block = MapStatusLoader(this, null, 3))
    }

    fun refresh() {
        viewModelScope.launch(block = MapStatusLoader(this, null, 1))
    }

    /** Marks [orderId] delivered; it leaves the open orders and the sheet closes. */
    suspend fun markDelivered(orderId: String) {
        // On success the order is dropped from nearbyOrders, and selectedOrder becomes null only
        // when it is that same order. On ErrorResult the lists stay unchanged and only
        // errorMessage is set.
        when (val result = orderRepository.updateStatus(orderId, "Delivered", null, null)) {
            is Success -> mutableState.update { s ->
                s.copy(
                    nearbyOrders = s.nearbyOrders.filterNot { it.id == orderId },
                    selectedOrder = s.selectedOrder?.takeUnless { it.id == orderId },
                    errorMessage = null,
                )
            }
            is ErrorResult -> mutableState.update { it.copy(errorMessage = result.message) }
            is Loading -> Unit
        }
    }

    /** The courier's position is known: the map centres there and the hazard pins around it load. */
    fun setLocation(lat: Double, lng: Double) {
        mutableState.update { it.copy(currentLat = lat, currentLng = lng, konumBelirlendi = true) }
        // The loader gets the state value read after the update above, so it sees the new
        // coordinates. Each call to setLocation launches another loader without stopping earlier
        // ones.
        viewModelScope.launch(block = MapNearbyLoader(this, mutableState.value, null, 0))
    }

    fun selectOrder(order: DeliveryOrder?) {
        mutableState.update { it.copy(selectedOrder = order) }
    }

}
