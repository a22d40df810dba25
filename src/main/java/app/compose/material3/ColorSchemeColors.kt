@file:JvmName("ColorSchemeColors")

package app.compose.material3

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

// ColorScheme's colour getters are getX-0d7_KjU on the JVM, which Java cannot call; these hand Java
// the same packed colour.
@JvmName("getPrimary_0d7_KjU")
fun getPrimary_0d7_KjU(scheme: ColorScheme): Color = scheme.primary

@JvmName("getOnPrimary_0d7_KjU")
fun getOnPrimary_0d7_KjU(scheme: ColorScheme): Color = scheme.onPrimary

@JvmName("getError_0d7_KjU")
fun getError_0d7_KjU(scheme: ColorScheme): Color = scheme.error

@JvmName("getOnErrorContainer_0d7_KjU")
fun getOnErrorContainer_0d7_KjU(scheme: ColorScheme): Color = scheme.onErrorContainer

@JvmName("getOnSurface_0d7_KjU")
fun getOnSurface_0d7_KjU(scheme: ColorScheme): Color = scheme.onSurface
