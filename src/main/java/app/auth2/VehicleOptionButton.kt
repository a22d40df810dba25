/*
 * Draws vehicle choices as outlined buttons, where the selected one gets a thicker primary border
 * and a primaryContainer fill. There are two entry points with the same look. The private class
 * works out selection by comparing against state.vehicleType and routes clicks to
 * viewModel.onVehicleTypeChange. The public VehicleOptionButton function lets the caller pass both
 * the selected flag and the click handler. Both render their text through VehicleOptionLabel, so
 * the label style stays the same.
 */
package app.auth2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fentazo.sadecekurye.feature.auth.presentation.KuryeBasvuruViewModel

private class VehicleOptionButton(private val state: KuryeBasvuruState, private val viewModel: KuryeBasvuruViewModel) {

    @Composable
    operator fun invoke(tip: VehicleOption) {
        // Selection is plain equality, so exactly the matching tip is highlighted, and none is
        // highlighted while no vehicle type has been chosen.
        val selected = state.vehicleType == tip
        val borderWidth = if (selected) 2.dp else 1.dp
        val borderColor = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline
        val borderStroke = BorderStroke(borderWidth, borderColor)
        val buttonColors = if (selected) ButtonDefaults.outlinedButtonColors(containerColor = MaterialTheme.colorScheme.primaryContainer) else ButtonDefaults.outlinedButtonColors()
        // The fixed 72dp height and 140dp minimum width keep the buttons the same size when their
        // labels differ in length.
        val modifier = Modifier
            .padding(end = 8.dp, bottom = 8.dp)
            .height(72.dp)
            .widthIn(min = 140.dp)
        // Keyed on viewModel and tip, so the same lambda instance survives recompositions and is
        // rebuilt only when either key changes.
        val onClick = remember(viewModel, tip) { { viewModel.onVehicleTypeChange(tip) } }
        OutlinedButton(
            onClick = onClick, modifier = modifier, colors = buttonColors, border = borderStroke
        ) {
            VehicleOptionLabel(tip)
        }
    }
}

/** The vehicle's name on its button. */
@Composable
fun VehicleOptionLabel(tip: VehicleOption) {
    androidx.compose.material3.Text(tip.label, style = MaterialTheme.typography.labelLarge)
}

/** One vehicle choice as the identity step lists them; [selected] draws it highlighted. */
@Composable
fun VehicleOptionButton(vehicleType: VehicleType, selected: Boolean, onClick: () -> Unit) {
    // onClick is passed straight through without remember, so its stability across recompositions
    // depends on the caller.
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier.padding(end = 8.dp, bottom = 8.dp).height(72.dp).widthIn(min = 140.dp),
        colors = if (selected) ButtonDefaults.outlinedButtonColors(containerColor = MaterialTheme.colorScheme.primaryContainer) else ButtonDefaults.outlinedButtonColors(),
        border = BorderStroke(if (selected) 2.dp else 1.dp, if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline),
    ) {
        VehicleOptionLabel(vehicleType)
    }
}
