/*
 * Turns a whole number of dp into a vertical Spacer, so callers pass plain ints.
 */
package app.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Vertical gaps given in dp. */
object SpacerHelper {
    @Composable
    fun spacer(heightDp: Int, modifier: Modifier = Modifier) {
        // Height is chained after whatever the caller's modifier already sets.
        Spacer(modifier.height(heightDp.dp))
    }
}
