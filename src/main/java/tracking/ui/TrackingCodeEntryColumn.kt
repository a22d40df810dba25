/*
 * Column showing an instruction text above a single-line text field that is bound to a
 * MutableState<String> owned by the caller.
 */
package tracking.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun TrackingCodeEntryColumn(codeState: MutableState<String>) {
    Column {
        Text(
            "Alıcıdan SMS ile aldığı 4 haneli teslim kodunu sor ve gir.",
            style = MaterialTheme.typography.bodySmall
        )
        Spacer(Modifier.height(12.dp))
        // Every edit is written unchanged into codeState, which recomposes the field with the new
        // value, and the caller reads the entered code from that same state.
        OutlinedTextField(
            value = codeState.value,
            onValueChange = { codeState.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = TrackingCodeFieldLabel,
            singleLine = true
        )
    }
}
