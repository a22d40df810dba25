/*
 * Turns one untyped callback value into a MapViewModel state change, and mode picks how. Mode 0
 * and mode 1 cast the value and store it. Any other mode ignores the value and toggles
 * availability.
 */
package app.map.sheet

import androidx.lifecycle.viewModelScope
import com.fentazo.sadecekurye.core.domain.model.WazePinType
import com.fentazo.sadecekurye.feature.map.presentation.MapViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MapActionHandler(
    private val viewModel: MapViewModel,
    private val mode: Int, // 0 = wazeType, 1 = wazeDesc, 2 = availability
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            // A value of any other type throws ClassCastException here; the same holds for String
            // on the next line.
            0 -> viewModel.mutableState.update { it.copy(selectedWazePinType = p1 as WazePinType) }
            1 -> viewModel.mutableState.update { it.copy(wazePinDescription = p1 as String) }
            else -> {
                val s = viewModel.mutableState.value
                // Ignores taps while a toggle is still in progress.
                if (s.isTogglingAvailability) return
                val yeni = !s.isAvailable
                // The flip shows right away. The new value and the earlier one go to
                // CourierStatusUpdater: false gives yeni true, and it is passed along with the old
                // false.
                viewModel.mutableState.update { it.copy(isAvailable = yeni, isTogglingAvailability = true) }
                viewModel.viewModelScope.launch { CourierStatusUpdater(viewModel, yeni, s.isAvailable).update() }
            }
        }
    }
}
