/*
 * Draws one feed post as a card from a Post and two callbacks. It holds no state of its own, so
 * the heart, the like count and the comment count change only when a new Post is passed in. The
 * icons come from prebuilt lambdas drawn through drawRaw and draw.
 */
package app.feed.coroutines

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.fentazo.sadecekurye.core.domain.model.Post

/**
 * One post of the feed: author, text, tags, and a row with the like button (heart follows
 * [Post.isLiked]) and the comments button, each with its count.
 */
@Composable
fun PostCard(post: Post, onLike: () -> Unit, onComment: () -> Unit, modifier: Modifier?) {
    // A null modifier falls back to a plain Modifier. The tag "post_<id>" lets tests find one card
    // per post.
    Card(modifier = (modifier ?: Modifier).fillMaxWidth().testTag("post_${post.id}")) {
        Column(Modifier.fillMaxWidth().padding(12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(post.authorName, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
            // Text is skipped when it is null, empty or only whitespace.
            post.textContent?.takeIf { it.isNotBlank() }?.let {
                Text(it, style = MaterialTheme.typography.bodyMedium)
            }
            if (post.tags.isNotEmpty()) {
                // For example, tags ["a", "b"] render as "#a #b".
                Text(
                    post.tags.joinToString(" ") { "#$it" },
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.primary,
                )
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // LikeIconContent is rebuilt from this post, so the heart follows its isLiked on
                // each recomposition.
                IconButton(onClick = onLike) { drawRaw(LikeIconContent(post)) }
                // The tag "likes_<id>" lets tests read one post's like count.
                Text(post.likeCount.toString(), modifier = Modifier.testTag("likes_${post.id}"))
                IconButton(onClick = onComment) { PostCardLambdas.commentIconLambda.draw() }
                Text(post.commentCount.toString())
            }
        }
    }
}
