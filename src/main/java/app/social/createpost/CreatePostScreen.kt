package app.social.createpost

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.feed.coroutines.draw
import com.fentazo.sadecekurye.feature.social.presentation.CreatePostViewModel
import kotlinx.coroutines.launch

/**
 * The `create_post` route: the create-post screen, closed with [onClose], with the view model Hilt
 * keeps for the entry when none is given.
 */
@Composable
fun CloseableScreen(onClose: () -> Unit, viewModel: CreatePostViewModel?) {
    CreatePostScreen(onClose, viewModel ?: hiltViewModel())
}

/**
 * Write a post: close button, the text and tags form, and "Paylaş", enabled for non-blank text
 * while nothing is being sent. Once the post is published the screen closes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreatePostScreen(onClose: () -> Unit, viewModel: CreatePostViewModel) {
    val uiState = viewModel.state.collectAsState()

    LaunchedEffect(uiState.value.isSuccess) {
        if (uiState.value.isSuccess) onClose()
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { PostScreenComposables.lambda1.draw() },
                navigationIcon = {
                    IconButton(onClick = onClose) { PostScreenComposables.lambda2.draw() }
                },
                actions = {
                    // Blank content is never published; a second tap while sending is ignored.
                    Button(
                        onClick = {
                            val value = viewModel.state.value
                            if (!value.content.isBlank()) viewModel.viewModelScope.launch { viewModel.publish(value) }
                        },
                        enabled = uiState.value.content.isNotBlank() && !uiState.value.isSubmitting,
                        modifier = Modifier.padding(end = 8.dp),
                    ) { SubmitButtonContent(uiState) }
                },
            )
        },
    ) { padding ->
        CreatePostContent(viewModel, uiState, padding)
    }
}
