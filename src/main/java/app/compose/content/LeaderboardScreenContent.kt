/*
 * Lays out the leaderboard screen as a full-size column inside the given padding, with period tabs
 * on top and then one body chosen from the current ui state. Because state.value is read here, the
 * tabs and the body redraw whenever the state holder gets a new value.
 */
package app.compose.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import app.lambda.LambdaDispatch
import com.fentazo.sadecekurye.leaderboard.LeaderboardViewModel

@Composable
fun LeaderboardScreenContent(
    viewModel: LeaderboardViewModel,
    state: State<LeaderboardScreenState>,
    padding: PaddingValues,
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(padding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // remember keyed on viewModel keeps one LambdaDispatch across recompositions and builds a
        // new one only when a different view model is passed.
        periodTabs(state.value.period, remember(viewModel) { LambdaDispatch(viewModel, 2) })
        // ComposableLambdaHolder shows a centered spinner, ErrorState shows its message in the
        // error color and LoadedState shows the board; any other type throws.
        when (val ui = state.value.ui) {
            is ComposableLambdaHolder -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            is ErrorState -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(ui.message, color = MaterialTheme.colorScheme.error)
            }
            is LoadedState -> loadedContent(ui.board)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
