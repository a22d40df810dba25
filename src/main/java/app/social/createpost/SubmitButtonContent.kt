/*
 * Fills the inside of a row-scoped submit button. It shows a small spinner while a submission is
 * in flight, otherwise a send icon, a 4 dp gap and the label.
 */
package app.social.createpost

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Send
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun RowScope.SubmitButtonContent(uiState: State<CreatePostState>) {
    // isSubmitting is read on every recomposition, so the content switches as soon as the state
    // flips.
    if (uiState.value.isSubmitting) {
        CircularProgressIndicator(modifier = Modifier.size(16.dp), color = MaterialTheme.colorScheme.onPrimary, strokeWidth = 2.dp)
    } else {
        // A null contentDescription marks the icon as decorative, leaving the text beside it to
        // describe the action.
        Icon(imageVector = Icons.AutoMirrored.Outlined.Send, contentDescription = null, modifier = Modifier.size(16.dp))
        Spacer(Modifier.width(4.dp))
        Text("Paylaş")
    }
}
