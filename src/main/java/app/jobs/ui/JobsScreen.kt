/*
 * Shows the jobs board from JobsViewModel's state flow, choosing between a full-screen spinner and
 * the listing. Each load error is shown once in a snackbar and then cleared by writing straight
 * into viewModel.mutableState. The back button and title come from JobsScreenSlots. Each card body
 * is built by JobCardContent for its job.
 */
package app.jobs.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.fentazo.sadecekurye.feature.jobs.presentation.JobsViewModel
import kotlinx.coroutines.flow.update

/**
 * The jobs board (route `jobs`): the listings JobsViewModel loaded, each as a card of
 * [JobCardContent], and a spinner while the first page loads. A load error shows in a snackbar
 * and is cleared from the state once the snackbar is gone (as j0_2 case 20 does).
 * [paddingValues], when given, replaces the list's own 16dp padding.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun JobsScreen(
    onBack: () -> Unit,
    modifier: Modifier? = null,
    paddingValues: PaddingValues? = null,
    viewModel: JobsViewModel = hiltViewModel(),
) {
    // collectAsState recomposes the screen on each new state the flow emits.
    val state by viewModel.state.collectAsState()
    // The host is remembered so a snackbar in progress survives recomposition.
    val snackbarHostState = remember { SnackbarHostState() }
    // The effect is keyed on the message. A null message returns at once, so clearing it restarts
    // the effect harmlessly.
    LaunchedEffect(state.errorMessage) {
        val message = state.errorMessage ?: return@LaunchedEffect
        // showSnackbar suspends until the snackbar leaves. If errorMessage changes meanwhile, this
        // run is cancelled before it reaches the clearing step.
        snackbarHostState.showSnackbar(message)
        // The message is cleared only after the snackbar is gone, so the same error is not shown
        // again on recomposition.
        viewModel.mutableState.update { it.copy(errorMessage = null) }
    }
    Scaffold(
        modifier = modifier ?: Modifier,
        topBar = {
            TopAppBar(
                title = JobsScreenSlots.title,
                navigationIcon = { IconButton(onClick = onBack, content = JobsScreenSlots.navigationIconContent) },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        if (state.isLoading && state.jobs.isEmpty()) {
            // The spinner is shown only when loading with no jobs yet. For example, loading page 2
            // with 10 jobs already loaded keeps the list on screen.
            Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        } else {
            // The Scaffold padding goes on the modifier and the content padding is added inside
            // it, so both apply. Passing paddingValues replaces only the 16dp inner padding.
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(padding),
                contentPadding = paddingValues ?: PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Items are keyed by job id, so ids must be unique within state.jobs.
                items(state.jobs, key = { it.id }) { job ->
                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(14.dp),
                        content = JobCardContent(job),
                    )
                }
            }
        }
    }
}
