/*
 * Provides a full-width, fixed-height button whose colors come from a ButtonStyle variant and
 * which can show a spinner instead of its label. StyledButton maps the variant to a container and
 * content color pair. It then hands the content color to ButtonContent, so the spinner matches the
 * color of the text it replaces.
 */
@file:JvmName("ButtonsKt")

package app.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
private fun ButtonContent(label: String, loading: Boolean, contentColor: Color) {
    // The 20 dp spinner with a 2 dp stroke fits inside the fixed 56 dp height, so the button keeps
    // the same size in both states.
    if (loading) {
        CircularProgressIndicator(Modifier.size(20.dp), color = contentColor, strokeWidth = 2.dp)
    } else {
        Text(label, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
    }
}

/**
 * loading has no default, so every call must supply it, in practice by name because it follows
 * parameters that have defaults.
 */
@Composable
fun StyledButton(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    variant: ButtonStyle = ButtonStyle.Primary,
    enabled: Boolean = true,
    loading: Boolean,
) {
    // Both `when` blocks must cover every ButtonStyle value; a new variant needs an entry in
    // each.
    val containerColor =
        when (variant) {
            ButtonStyle.Primary -> MaterialTheme.colorScheme.primary
            ButtonStyle.Secondary -> MaterialTheme.colorScheme.surfaceVariant
            ButtonStyle.Outline -> Color.Transparent
            ButtonStyle.Danger -> MaterialTheme.colorScheme.error
        }
    val contentColor =
        when (variant) {
            ButtonStyle.Primary -> MaterialTheme.colorScheme.onPrimary
            ButtonStyle.Secondary -> MaterialTheme.colorScheme.onSurface
            ButtonStyle.Outline -> MaterialTheme.colorScheme.primary
            ButtonStyle.Danger -> Color.White
        }

    // Folding loading into enabled blocks repeat taps while work runs. onClick fires only when
    // enabled is true and loading is false.
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().height(56.dp),
        enabled = enabled && !loading,
        shape = RoundedCornerShape(14.dp),
        colors = ButtonDefaults.buttonColors(containerColor, contentColor),
    ) {
        ButtonContent(label, loading, contentColor)
    }
}
