/*
 * Builds the emergency sheet body as a composable lambda: a bold heading, then either the
 * sent-alert view or the trigger form, followed by bottom spacing. The branch is read from the
 * current EmergencyUiState each time the lambda recomposes, so it switches when the state changes.
 */
package emergency.ui

import actions.ActionLambda
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.fentazo.sadecekurye.core.domain.model.EmergencyAlert
import com.fentazo.sadecekurye.emergency.EmergencyViewModel

fun EmergencySheetContent(
    onCancel: () -> Unit,
    orderId: String,
    viewModel: EmergencyViewModel,
    alertState: State<EmergencyUiState>
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 8.dp)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text("Acil Yardım", style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)

        val alert: EmergencyAlert? = alertState.value.activeAlert
        // A null alert and an alert that exists but is not open both lead to the trigger form.
        if (alert != null && alert.isOpen) {
            showAlertSent(alert, onCancel)
        } else {
            // Keyed on viewModel and orderId, so the same submit action is reused across
            // recompositions until one of them changes.
            val onSubmit = remember(viewModel, orderId) { ActionLambda(6, viewModel, orderId) }
            showTriggerView(alertState.value, orderId, onSubmit)
        }

        Spacer(Modifier.height(16.dp))
    }
}
