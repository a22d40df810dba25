/*
 * Draws the hazard report sheet without any state of its own. The chosen kind, the description and
 * the submitting flag all come in as parameters, and every change goes out through callbacks. What
 * the sheet shows therefore depends entirely on the caller's state.
 */
@file:JvmName("PinTypeSheetKt")

package app.map.sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fentazo.sadecekurye.core.domain.model.WazePinType

/**
 * The map's pin sheet: the hazard kinds as chips ([selectedType] chosen), the description field and
 * the report button, which shows a spinner while [isSubmitting].
 */
@Composable
fun PinTypeSheet(
    selectedType: WazePinType,
    description: String,
    isSubmitting: Boolean,
    onTypeSelected: (WazePinType) -> Unit,
    onDescriptionChange: (String) -> Unit,
    onSubmit: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The chips appear in the declaration order of WazePinType.
    val types = WazePinType.entries
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Chips are addressed by index. Each one compares its kind to selectedType, so exactly
            // one chip is highlighted. Tapping the selected chip still calls onTypeSelected.
            items(types.size) { index ->
                WazePinTypeChip(types[index], types[index] == selectedType) { onTypeSelected(types[index]) }
            }
        }
        // The field is controlled: the caller must write onDescriptionChange results back into
        // description, or the typed text is lost.
        OutlinedTextField(
            value = description,
            onValueChange = onDescriptionChange,
            modifier = Modifier.fillMaxWidth(),
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Both buttons are disabled while submitting, so the sheet can neither be resubmitted
            // nor cancelled by button until isSubmitting goes false.
            TextButton(onClick = onDismiss, enabled = !isSubmitting) { Text("Vazgeç") }
            // weight(1f) lets the report button take the row's remaining width.
            Button(onClick = onSubmit, enabled = !isSubmitting, modifier = Modifier.weight(1f)) {
                WazePinButtonContent(isSubmitting)
            }
        }
    }
}
