@file:JvmName("IconKt")

package app.compose.material3

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

// Java cannot call material3's Icon-ww6aTOc; this has the same JVM signature under a name Java can write.
// @JvmName keeps the Color parameter from mangling the name again.
@JvmName("Icon_ww6aTOc")
@Composable
fun Icon_ww6aTOc(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier? = null,
    tint: Color = LocalContentColor.current,
) {
    Icon(imageVector, contentDescription, modifier ?: Modifier, tint)
}
