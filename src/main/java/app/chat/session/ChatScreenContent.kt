/*
 * Lays out the chat screen as a full-size column, with an optional error line on top and a
 * scrolling message list that fills the remaining height. The caller owns the list state, so
 * scroll position survives recomposition.
 */
package app.chat.session

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ChatScreenContent(
    uiState: State<ChatScreenState>,
    listState: LazyListState,
    orderId: String,
    padding: PaddingValues
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .then(Modifier.padding(paddingValues = padding))
    ) {
        // Reading the value here makes this column recompose when the error changes. A null
        // message renders nothing, so the list gets the full height.
        val errorMessage = uiState.value.errorMessage
        if (errorMessage != null) {
            Text(
                text = errorMessage,
                color = MaterialTheme.colorScheme.error,
                modifier = Modifier.padding(8.dp)
            )
        }
        // weight(1f) gives the list all height left after the error text, so the error stays
        // visible above scrolled messages.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(6.dp),
            contentPadding = PaddingValues(
                horizontal = 0.dp,
                vertical = 12.dp
            )
        ) {
            // The State object itself is passed on, not its value.
            chatMessages(uiState, orderId)
        }
    }
}
