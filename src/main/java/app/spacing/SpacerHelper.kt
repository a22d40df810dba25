package app.spacing

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Vertical gaps between stacked rows. */
object SpacerHelper {
    /** A blank of [size] in height. */
    @Composable
    fun space(size: Dp, modifier: Modifier) {
        Spacer(modifier.height(size))
    }
}
