/*
 * Draws an indeterminate circular progress indicator. A null modifier becomes the empty Modifier,
 * and the colours, stroke width and cap pass through, each defaulting to
 * ProgressIndicatorDefaults.
 */
@file:JvmName("ProgressIndicatorKt")

package app.compose.material3

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp

// Java cannot call material3's CircularProgressIndicator-LxG7B9w; this has the same JVM signature
// under a name Java can write.
@JvmName("CircularProgressIndicator_LxG7B9w")
@Composable
fun CircularProgressIndicator_LxG7B9w(
    modifier: Modifier? = null,
    color: Color = ProgressIndicatorDefaults.circularColor,
    strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth,
    trackColor: Color = ProgressIndicatorDefaults.circularIndeterminateTrackColor,
    strokeCap: StrokeCap = ProgressIndicatorDefaults.CircularIndeterminateStrokeCap,
) {
    // Without a progress value this overload draws the endlessly spinning form; the arguments are
    // positional and must match its parameter order.
    CircularProgressIndicator(modifier ?: Modifier, color, strokeWidth, trackColor, strokeCap)
}
