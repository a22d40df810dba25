/*
 * Shows the chat of one order. ChatScreen starts the view model's session once for each orderId
 * and collects its state. It passes the input text and sending flag to ChatComposer and the
 * message list to ChatScreenContent, where chatMessages and ChatBubble draw each message. A
 * message counts as one's own only when its senderId equals currentUserId. Whenever the number of
 * messages changes, the list scrolls to the newest one. The fixed texts come from
 * ScreenComposables lambdas, which are cast to composable types where they are used.
 */
package app.chat.session

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.fentazo.sadecekurye.chat.ChatViewModel
import com.fentazo.sadecekurye.core.domain.model.ChatMessage

/**
 * The order chat (`chat/{orderId}/{trackingNumber}`): the messages of the order, live from the
 * chat hub, and a bar to write one. The signed-in user's id, name and role (read from the token
 * by the route) say which messages are one's own and go with every message sent.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChatScreen(
    orderId: String,
    trackingNumber: String,
    currentUserId: String,
    currentUserName: String,
    currentUserRole: String,
    onBack: () -> Unit,
    viewModel: ChatViewModel = hiltViewModel(),
) {
    // The State object is kept rather than delegated, because ChatScreenContent and chatMessages
    // take the State itself and read its value while they compose.
    val uiState = viewModel.uiState.collectAsState()
    // The scroll effect below and the message list share this one state, so the scroll moves the
    // list that is on screen.
    val listState = rememberLazyListState()

    // Keyed only on orderId, so start runs once per order. A change to the other arguments alone
    // does not call it again.
    LaunchedEffect(orderId) {
        viewModel.start(orderId, trackingNumber, currentUserId, currentUserName, currentUserRole)
    }
    // Follows the newest message.
    val count = uiState.value.messages.size
    // Keyed on the count, not the list. Going from 4 to 5 messages scrolls to index 4, but a list
    // replaced by one of the same size does not scroll.
    LaunchedEffect(count) {
        // The guard skips the scroll when the list is empty, where count - 1 would be -1.
        if (count > 0) listState.animateScrollToItem(count - 1)
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Column {
                        (ScreenComposables.lambda1 as @Composable () -> Unit)()
                        // With a blank tracking number the top bar shows only the title.
                        if (trackingNumber.isNotBlank()) {
                            Text(trackingNumber, style = MaterialTheme.typography.labelSmall)
                        }
                    }
                },
                navigationIcon = {
                    TextButton(onClick = onBack, content = ChatScreenLambda2.INSTANCE)
                },
            )
        },
        bottomBar = {
            ChatComposer(
                text = uiState.value.input,
                isSending = uiState.value.isSending,
                onTextChange = viewModel::onInputChange,
                onSend = viewModel::send,
            )
        },
    ) { padding ->
        ChatScreenContent(uiState, listState, currentUserId, padding)
    }
}

/** The chat's messages, oldest first; [currentUserId] marks one's own. */
internal fun LazyListScope.chatMessages(uiState: State<ChatScreenState>, currentUserId: String) {
    // Keys must be unique across the list, so duplicate message ids would break it. Keying by id
    // keeps each row tied to its message as new ones arrive.
    items(uiState.value.messages, key = { it.id }) { message -> ChatBubble(message, currentUserId) }
}

/** One message: one's own on the right in the primary colour, the other side's on the left with the sender's name. */
@Composable
fun ChatBubble(message: ChatMessage, currentUserId: String) {
    // Any message carrying the same user id counts as one's own, whichever device sent it.
    val mine = message.senderId == currentUserId
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = if (mine) Alignment.CenterEnd else Alignment.CenterStart) {
        // Bubbles are at most 300 dp wide, so long messages wrap inside them.
        Column(
            modifier = Modifier
                .widthIn(max = 300.dp)
                .background(
                    if (mine) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant,
                    RoundedCornerShape(14.dp),
                )
                .padding(horizontal = 12.dp, vertical = 8.dp),
        ) {
            // The sender's name is shown only on the other side's messages.
            if (!mine) {
                Text(message.senderName, style = MaterialTheme.typography.labelSmall, fontWeight = FontWeight.Bold)
            }
            Text(message.body, style = MaterialTheme.typography.bodyMedium)
        }
    }
}

/** The bar to write a message; the send button waits while a message is on its way or nothing is typed. */
@Composable
fun ChatComposer(text: String, isSending: Boolean, onTextChange: (String) -> Unit, onSend: () -> Unit) {
    // navigationBarsPadding comes before imePadding, so the bar clears the system bar and then
    // rises above the keyboard.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .imePadding()
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The field grows up to four lines, after which its text scrolls.
        OutlinedTextField(
            value = text,
            onValueChange = onTextChange,
            modifier = Modifier.weight(1f).testTag("chatInput"),
            placeholder = ScreenComposables.lambda3 as @Composable () -> Unit,
            maxLines = 4,
        )
        // Input made only of spaces counts as blank and keeps the button disabled. The button is
        // also disabled while a send is in progress, so a second tap cannot send again.
        IconButton(
            onClick = onSend,
            enabled = !isSending && text.isNotBlank(),
            content = ScreenComposables.lambda4 as @Composable () -> Unit,
        )
    }
}
