/*
 * Renders the comments sheet of an open post from one FeedState snapshot plus two callbacks, so
 * the caller owns both the draft text and the sending. The heading and the send icon come from
 * prebuilt composable lambdas drawn through draw and drawRaw. The list area picks one of three
 * bodies by priority, and CommentRow draws each entry. Nothing here writes state: typing goes to
 * onCommentChange and the button goes to onSend.
 */
@file:JvmName("CommentsSheetKt")

package app.feed.coroutines

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.fentazo.sadecekurye.core.domain.model.Comment

/**
 * The open post's comments: heading, the list (a spinner while it loads), the last error, and the
 * input row whose send button is enabled for non-blank text while nothing is being sent.
 */
@Composable
fun CommentsSheetContent(state: FeedState, onCommentChange: (String) -> Unit, onSend: () -> Unit) {
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The heading lambda is invoked with the current composer through draw(), so it draws
        // inside this Column.
        CommentsSheetLambdas.commentsSheetLambda.draw()
        // The box bounds the list area between 48 and 360 dp. A long thread then scrolls inside it
        // instead of pushing the input row off the sheet.
        Box(Modifier.fillMaxWidth().heightIn(min = 48.dp, max = 360.dp)) {
            when {
                // Loading wins over the other cases. While isLoadingComments is true the spinner
                // shows even if comments are already in the list.
                state.isLoadingComments ->
                    CircularProgressIndicator(Modifier.align(Alignment.Center))
                // Only reached when not loading, so an empty list shows the placeholder instead of
                // an empty LazyColumn.
                state.comments.isEmpty() ->
                    Text(
                        "Henüz yorum yok",
                        Modifier.align(Alignment.Center),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                else -> LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // filterIsInstance keeps only Comment elements. Each id must be unique within
                    // the list, because a lazy list rejects repeated keys.
                    items(state.comments.filterIsInstance<Comment>(), key = { it.id }) { CommentRow(it) }
                }
            }
        }
        // The error is shown only when commentError is non-null. It sits below the list rather
        // than replacing it.
        state.commentError?.let {
            Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The field is controlled: it shows newCommentText, and each edit goes to
            // onCommentChange, so the text changes only when the caller writes it back into the
            // state.
            OutlinedTextField(
                value = state.newCommentText,
                onValueChange = onCommentChange,
                modifier = Modifier.weight(1f).testTag("comment_input"),
                placeholder = { Text("Yorum yaz") },
            )
            // For example, "  " leaves the button disabled, and so does "hi" while
            // isPostingComment is true. A whitespace-only draft can never be sent from here.
            IconButton(
                onClick = onSend,
                enabled = state.newCommentText.isNotBlank() && !state.isPostingComment,
            ) { drawRaw(SendButtonContent(state)) }
        }
    }
}

/** One comment: its author above its text. */
@Composable
fun CommentRow(comment: Comment) {
    Column(Modifier.fillMaxWidth()) {
        // The author line is drawn above the comment body.
        Text(comment.authorName, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.labelMedium)
        Text(comment.content, style = MaterialTheme.typography.bodyMedium)
    }
}
