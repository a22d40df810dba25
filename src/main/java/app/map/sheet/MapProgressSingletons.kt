/*
 * Holds one shared composable lambda that shows a CircularProgressIndicator inside
 * AnimatedVisibility content.
 */
package app.map.sheet

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable

internal object MapProgressSingletons {
    @JvmField
    val lambda1: @Composable (AnimatedVisibilityScope.() -> Unit) = {
        CircularProgressIndicator()
    }
}
