package app.ui.modifiers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Modifier
import app.theme.Theme

/** A round touch-target-sized background for an icon button. */
fun Modifier.iconButtonBackground(theme: Theme): Modifier =
    size(theme.sizes.minTouchTarget).background(theme.colors.surface2, CircleShape)
