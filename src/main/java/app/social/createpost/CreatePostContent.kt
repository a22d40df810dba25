/*
 * Renders the post editor: a body field limited to 500 characters, a live length counter, a
 * single-line tags field and an optional error card. Each edit goes straight into the view model's
 * mutable state flow through update. The displayed values are read back from the uiState passed
 * in, so the fields show whatever the state holds after each update.
 */
package app.social.createpost

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.fentazo.sadecekurye.feature.social.presentation.CreatePostViewModel
import kotlinx.coroutines.flow.update

@Composable
fun CreatePostContent(viewModel: CreatePostViewModel, uiState: State<CreatePostState>, padding: PaddingValues) {
    // The caller's padding is applied first and the fixed 16 dp inset after it, and children are
    // spaced 16 dp apart.
    Column(
        modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // An edit that would make the text longer than 500 characters is dropped entirely, not
        // truncated, so a paste reaching 501 leaves the previous content as it was.
        OutlinedTextField(
            value = uiState.value.content,
            onValueChange = { if (it.length <= 500) viewModel.mutableState.update { s -> s.copy(content = it) } },
            modifier = Modifier.fillMaxWidth().height(200.dp),
            placeholder = ClickHandlers.contentPlaceholder,
            shape = RoundedCornerShape(12.dp)
        )
        // Sayaç: 450 karakteri aşınca hata rengi ve kalın yazı.
        Text(
            "${uiState.value.content.length}/500",
            color = if (uiState.value.content.length > 450) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant,
            fontWeight = if (uiState.value.content.length > 450) FontWeight.Bold else FontWeight.Normal,
            style = MaterialTheme.typography.labelSmall
        )

        // Tags are kept as one raw string with no length limit or splitting here.
        OutlinedTextField(
            value = uiState.value.tags,
            onValueChange = { viewModel.mutableState.update { s -> s.copy(tags = it) } },
            modifier = Modifier.fillMaxWidth(),
            label = ClickHandlers.tagsLabel,
            placeholder = ClickHandlers.tagsPlaceholder,
            shape = RoundedCornerShape(12.dp),
            singleLine = true
        )

        // The card appears only when errorMessage is non-null; an empty string still renders an
        // empty card.
        uiState.value.errorMessage?.let {
            Card(shape = RoundedCornerShape(8.dp), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer)) {
                Text(it, modifier = Modifier.padding(12.dp), color = MaterialTheme.colorScheme.onErrorContainer, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
