/*
 * Draws the leaderboard screen: a top bar with a back button and one tab per period, above a body
 * that shows a spinner, an error text or the ranked list. The body follows the state the view
 * model emits. Tapping a tab passes that period to the view model's selectPeriod. The loaded list
 * shows the user's own rank, when present, above a heading and one card per entry, and tints the
 * user's rows.
 */
package app.compose.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.state.StateCollector
import com.fentazo.sadecekurye.R
import com.fentazo.sadecekurye.core.domain.model.Leaderboard
import com.fentazo.sadecekurye.core.domain.model.LeaderboardEntry
import com.fentazo.sadecekurye.core.domain.model.LeaderboardPeriod
import com.fentazo.sadecekurye.leaderboard.LeaderboardViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun leaderboardScreen(
    onBack: () -> Unit,
    viewModel: LeaderboardViewModel? = null,
) {
    // The route passes no view model; the screen then takes the one Hilt keeps for its entry.
    val model = viewModel ?: hiltViewModel()
    // collectAsState reads the flow's current value at once and recomposes on each new emission;
    // the state holds both the chosen period and the load result.
    val state by model.uiStateFlow.collectAsState()

    Scaffold(
        topBar = {
            Column {
            TopAppBar(
                title = { Text("Sıralama") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(painterResource(R.drawable.ic_arrow_left), contentDescription = "Geri")
                    }
                },
            )
            // The tabs sit in the top bar, so they stay visible and tappable while loading and
            // after an error too.
            periodTabs(state.period, model::selectPeriod)
            }
        },
    ) { padding ->
        when (val ui = state.ui) {
            is StateCollector.Loading -> Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }

            is StateCollector.Error -> Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .padding(24.dp),
                contentAlignment = Alignment.Center,
            ) {
                // A null message falls back to a generic error text.
                Text(ui.message ?: "Bir hata oluştu.", color = MaterialTheme.colorScheme.error)
            }

            is StateCollector.Success -> Box(
                modifier = Modifier.padding(padding),
            ) {
                // Only this branch has data, so the list is built only after a successful load.
                loadedContent(
                    leaderboard = ui.data,
                )
            }
        }
    }
}

@Composable
fun periodTabs(
    period: LeaderboardPeriod,
    onSelect: (LeaderboardPeriod) -> Unit,
) {
    // selectedTabIndex uses the ordinal, which matches the tab's position because entries lists
    // the constants in declaration order; for example, the third constant is tab index 2.
    TabRow(selectedTabIndex = period.ordinal) {
        // Each tab reports its own constant when tapped, even if it is already selected.
        LeaderboardPeriod.entries.forEach { item ->
            Tab(
                selected = item == period,
                onClick = { onSelect(item) },
                text = { Text(item.displayName) },
            )
        }
    }
}

@Composable
fun loadedContent(
    leaderboard: Leaderboard,
) {
    // Keys are userIds, which must be unique across entries because a lazy list rejects duplicate
    // keys; contentType splits rows into the user's and everyone else's, so compositions are
    // reused within each kind.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        contentPadding = PaddingValues(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        content = {
            item {
                // With no rank for the user, the header item holds only the heading text.
                leaderboard.myRank?.let { myEntry ->
                    rankRow(entry = myEntry)
                    Spacer(modifier = Modifier.height(8.dp))
                }
                Text(text = "Tüm Kullanıcılar")
            }
            itemsIndexed(
                items = leaderboard.entries,
                key = { _, entry -> entry.userId },
                contentType = { _, entry -> entry.isMe },
                itemContent = { index, entry ->
                    rankRow(entry = entry)
                    if (index < 3) {
                        // Only indices 0 to 2, the first three entries in list order, get this
                        // extra spacer.
                        Spacer(modifier = Modifier.height(4.dp))
                    }
                },
            )
        },
    )
}

@Composable
fun rankRow(
    entry: LeaderboardEntry,
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = if (entry.isMe) {
            // The user's own entry is tinted with primaryContainer; other rows keep the default
            // card colours.
            CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)
        } else {
            CardDefaults.cardColors()
        },
    ) {
        RankRowCardContent(entry)
    }
}

@Composable
fun rankBadge(
    rank: Int,
    isMe: Boolean,
) {
    // The first three ranks get fixed colours; the rest follow the theme.
    val background = when (rank) {
        1 -> Color(0xFFFFD54F)
        2 -> Color(0xFFB0BEC5)
        3 -> Color(0xFFCC8855)
        else -> if (isMe) {
            MaterialTheme.colorScheme.primary
        } else {
            MaterialTheme.colorScheme.surfaceVariant
        }
    }
    // Ranks 1 to 3 get white text on their fixed colours; every other rank, including zero or
    // negative ones, uses onSurfaceVariant, even on the primary background.
    val textColor = if (rank in 1..3) Color.White else MaterialTheme.colorScheme.onSurfaceVariant

    Box(
        modifier = Modifier
            .size(36.dp)
            .clip(MaterialTheme.shapes.large)
            .background(background),
        contentAlignment = Alignment.Center,
    ) {
        // A rank of zero or below shows as a question mark; for example, rank 0 prints ? on the
        // themed background.
        Text(
            text = if (rank > 0) rank.toString() else "?",
            color = textColor,
            fontWeight = FontWeight.Bold,
        )
    }
}
