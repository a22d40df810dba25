package app.profile

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/** A card's content: [invoke] draws it inside the card's column. */
internal interface CardContent {
    @Composable
    fun invoke(columnScope: ColumnScope)
}
