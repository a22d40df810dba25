package app.map.sheet

import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.fentazo.sadecekurye.core.domain.model.WazePinType

/** One hazard kind in the pin sheet's row of kinds: its icon and label, selected when chosen. */
@Composable
fun WazePinTypeChip(type: WazePinType, isSelected: Boolean, onClick: () -> Unit) {
    FilterChip(selected = isSelected, onClick = onClick, label = { Text("${type.icon} ${type.label}") })
}
