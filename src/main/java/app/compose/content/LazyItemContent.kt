/*
 * Supplies the per-item lambda that a lazy list calls with its item scope and index. `invoke`
 * ignores the scope, casts `items[index]` to the row's model type and draws it. An index outside
 * items or a mismatched element type throws during composition. Kinds other than 0 and 1 draw
 * wallet transaction rows.
 */
package app.compose.content

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.feed.coroutines.CommentRow
import app.wallet.ui.TransactionRow
import com.fentazo.sadecekurye.core.domain.model.Comment
import com.fentazo.sadecekurye.core.domain.model.LeaderboardEntry
import com.fentazo.sadecekurye.core.domain.model.WalletTransaction

// Row content for lazy lists; kind picks the row type drawn for items[index].
class LazyItemContent(
    private val items: List<Any>,
    private val kind: Int
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(itemsScope: LazyItemScope, index: Int) {
        when (kind) {
            0 -> rankRow(items[index] as LeaderboardEntry)
            1 -> CommentRow(items[index] as Comment)
            else -> TransactionRow(items[index] as WalletTransaction)
        }
    }
}
