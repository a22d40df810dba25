/*
 * Supplies a lazy-list item body that calls AdBanner with the stored flag and a null second
 * argument, and leaves the item scope unused.
 */
package app.feed.coroutines

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class FeedFooterItem(
    private val `$showFooter`: Boolean,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        app.ui.components.AdBanner(`$showFooter`, null)
    }
}
