@file:JvmName("SizeKt")

package app.compose.layout

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

// Java cannot call foundation's size-3ABfNKs; this has the same JVM signature under a name Java can write.
@JvmName("size_3ABfNKs")
fun size_3ABfNKs(modifier: Modifier, size: Dp): Modifier = modifier.size(size)
