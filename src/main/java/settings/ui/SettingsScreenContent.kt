package settings.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lambda.LambdaDispatch
import com.fentazo.sadecekurye.feature.settings.presentation.SettingsViewModel

@Composable
private fun SettingsScreenContent(
    viewModel: SettingsViewModel,
    state: State<SettingsState>,
    padding: PaddingValues
) {
    // Scaffold padding comes before verticalScroll so the viewport stays inside the insets. The
    // 16.dp padding comes after it, so that inset scrolls with the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The bottom padding adds to spacedBy, giving a 12dp gap (4 + 8) between a header and its
        // card.
        Text("Genel", modifier = Modifier.padding(bottom = 4.dp),
            style = MaterialTheme.typography.titleSmall,
            color = MaterialTheme.colorScheme.primary)
        SettingsCard {
            // Keyed on viewModel, so the handler is rebuilt only when the ViewModel instance
            // changes. Reading state.value here recomposes the toggle when settings change.
            settingsToggleItem(Icons.Default.Notifications, state.value.notificationsEnabled, remember(viewModel) { LambdaDispatch(viewModel, 27) })
        }
        // Together with spacedBy on both sides, this leaves 24dp (8 + 8 + 8) between sections.
        Spacer(modifier = Modifier.height(8.dp))
        Text("Uygulama", modifier = Modifier.padding(bottom = 4.dp),
            style = MaterialTheme.typography.titleSmall,
            color = MaterialTheme.colorScheme.primary)
        SettingsCard {
            LanguagePickerItem()
            HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp))
            settingsInfoItem(Icons.Default.Info, state.value.appVersion)
        }
    }
}
