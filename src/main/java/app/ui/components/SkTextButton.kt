package app.ui.components

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.LocalSkTheme
import app.theme.SkText
import app.theme.TextStyles

/**
 * A borderless button: its label in [color], or the theme's primary colour when none is given;
 * faded to 38 % while disabled, as Material does.
 */
@Composable
fun SkTextButton(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    color: Color = Color.Unspecified,
) {
    val labelColor = if (color == Color.Unspecified) LocalSkTheme.current.colors.primary else color
    TextButton(onClick = onClick, modifier = modifier, enabled = enabled) {
        SkText(label, TextStyles.button, color = if (enabled) labelColor else labelColor.copy(alpha = 0.38f))
    }
}
