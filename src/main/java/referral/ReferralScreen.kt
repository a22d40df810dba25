/*
 * Renders the referral route from ReferralViewModel's viewState. ReferralScreen uses the model it
 * is given or else one from Hilt, collects its state, and shows a spinner, an error text or
 * Loaded. Loaded lays out a lazy column: the stats card on the primary colour, a heading, a note
 * when nobody has been invited, then one InviteeRow per invitee. Sharing goes through a lambda
 * that is remembered per Context and passes the stats' shareText to shareReferralText. The
 * file-level JvmName and JvmMultifileClass put these functions into the ReferralScreenKt facade
 * class.
 */
@file:JvmName("ReferralScreenKt")
@file:JvmMultifileClass

package referral

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.fentazo.sadecekurye.core.domain.model.ReferralStats
import com.fentazo.sadecekurye.referral.ReferralViewModel

/**
 * The `referral` route: the courier's invite code with its bonus rule and share button, the
 * invite counts and the invitees. Sharing hands the stats' share text to Android's share sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReferralScreen(
    onBack: () -> Unit,
    modifier: Modifier? = null,
    viewModel: ReferralViewModel? = null,
) {
    // A model passed in by the caller wins; only when it is null does hiltViewModel supply one.
    val model = viewModel ?: hiltViewModel()
    // Each new viewState value recomposes the screen, and the `by` delegate reads the current
    // value.
    val state by model.viewState.collectAsState()
    val context = LocalContext.current
    // Keyed on context, so the lambda is rebuilt only when the Context changes and Loaded receives
    // the same instance across recompositions.
    val onShare = remember(context) { { stats: ReferralStats -> shareReferralText(context, stats.shareText) } }

    // A null modifier falls back to the empty Modifier.
    Scaffold(
        modifier = modifier ?: Modifier,
        topBar = {
            TopAppBar(
                title = ButtonStyles.title,
                navigationIcon = { TextButton(onClick = onBack, content = ButtonStyles.navigationIconContent) },
            )
        },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            // Binding s is needed because state is a delegated property and cannot be smart-cast
            // to LoadedState or ErrorState.
            when (val s = state) {
                is LoadedState -> Loaded(s.stats, onShare)
                is ErrorState -> Text(
                    s.message,
                    Modifier.align(Alignment.Center).padding(24.dp),
                    color = MaterialTheme.colorScheme.error,
                )
                // Before the first load and while loading.
                else -> CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
        }
    }
}

/** The loaded stats: the code card with its share button, then the invitees. */
@Composable
fun Loaded(stats: ReferralStats, onShare: (ReferralStats) -> Unit) {
    // Every row is a lazy item, so only the visible rows are composed.
    LazyColumn(
        Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item {
            // The card draws in white, so it sits on the primary colour.
            Column(
                Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(MaterialTheme.colorScheme.primary),
            ) {
                ReferralStatsCard(stats, onShare)
            }
        }
        item { Text("Davet ettiklerin", style = MaterialTheme.typography.titleMedium) }
        // With no invitees, this note takes the list's place; the items call below then emits
        // nothing.
        if (stats.invitees.isEmpty()) {
            item {
                Text(
                    "Henüz davet ettiğin kimse yok.",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
        // Rows are keyed by userId so that each keeps its state when the list changes; LazyColumn
        // requires the keys to be unique, so two invitees with the same userId would fail.
        items(stats.invitees, key = { it.userId }) { InviteeRow(it, stats.unlockThreshold) }
    }
}
