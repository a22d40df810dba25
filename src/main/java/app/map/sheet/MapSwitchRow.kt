/*
 * Draws the courier availability row: a bold status label and a switch, both read from the same
 * MapState. Toggling goes through a MapActionHandler in mode 2. It flips isAvailable and sets
 * isTogglingAvailability. The switch stays disabled until that flag is false again, so a second
 * toggle cannot start during an update.
 */
package app.map.sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.fentazo.sadecekurye.feature.map.presentation.MapViewModel

class MapSwitchRow(
    private val viewModel: MapViewModel,
    private val state: State<MapState>,
) {
    /**
     * The operator lets an instance be called like a composable function inside a layout.
     */
    @Composable
    operator fun invoke() {
        val durumYazi = if (state.value.isAvailable) "MÜSAİTİM" else "MÜSAIT DEĞİLİM"
        Row(
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = durumYazi,
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
                color = if (state.value.isAvailable) {
                    MaterialTheme.colorScheme.onPrimary
                } else {
                    MaterialTheme.colorScheme.onSurfaceVariant
                },
            )
            Switch(
                checked = state.value.isAvailable,
                onCheckedChange = remember(viewModel) { MapActionHandler(viewModel, 2) },
                enabled = !state.value.isTogglingAvailability,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color.White,
                    checkedTrackColor = MaterialTheme.colorScheme.inversePrimary,
                ),
            )
        }
    }
}
