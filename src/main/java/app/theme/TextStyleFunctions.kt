package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** [style] as a Compose TextStyle in [color], for callers that pass the style as an argument. */
@Composable
fun textStyle(style: SKTextStyle, color: Color = Color.Unspecified): TextStyle = style.textStyle(color)
