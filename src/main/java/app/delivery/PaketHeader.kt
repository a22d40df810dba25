package app.delivery

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AddAPhoto
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.Dimens2
import app.theme.Theme

/** The package screen's top-bar trailing slot: its step of the flow ([PaketHeaderLambda]). */
@Composable
fun PaketHeader(theme: Theme) {
    PaketHeaderLambda(theme).invoke()
}

/** The photo chip's leading icon, as [AddPhotoIconContent] draws it. */
@Composable
fun AddPhotoIconContent(colors: Theme) {
    Icon(Icons.Outlined.AddAPhoto, null, Modifier.size(Dimens2.iconSize), tint = colors.colors.iconTint)
}
