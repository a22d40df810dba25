/*
 * Draws the error row inside a column. The message fills the remaining width, and a trailing text
 * button dismisses it by running ActionRunner tag 0, which clears errorMessage in the view-model
 * state.
 */
package auction.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fentazo.sadecekurye.auction.AuctionCourierViewModel

@Composable
fun ColumnScope.CourierCardContent(
    errorMessage: String,
    viewModel: AuctionCourierViewModel,
) {
    Row(
        modifier = Modifier.padding(12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = errorMessage,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onErrorContainer,
        )
        TextButton(
            onClick = remember(viewModel) {
                ActionRunner(
                    viewModel,
                    0
                )
            } as () -> Unit,
            content = AuctionCourierScreenSlots.dismissButtonContent,
        )
    }
}
