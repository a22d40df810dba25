package app.ui.interaction

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import app.theme.Theme
import app.ui.motion.motionClickable

/** [modifier] made clickable with [cd] as its click label; [haptic] asks for no extra feedback here. */
fun tappable(modifier: Modifier, haptic: Boolean, onClick: () -> Unit, cd: String?): Modifier =
    modifier.motionClickable(cd, onClick = onClick)

/** The surface of a small inline button: touch-target high, on the raised surface colour. */
fun Modifier.buttonSurface(theme: Theme): Modifier =
    heightIn(min = theme.sizes.minTouchTarget)
        .background(theme.colors.surface2, RoundedCornerShape(theme.sizes.buttonRadius))
