package app.ui.motion

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.theme.Theme

/** A small pill-shaped action surface on the alternate surface colour, at least a touch target tall. */
fun Modifier.pillSurface(theme: Theme): Modifier =
    this.heightIn(min = theme.sizes.minTouchTarget)
        .clip(CircleShape)
        .background(theme.colors.surfaceAlt, CircleShape)
