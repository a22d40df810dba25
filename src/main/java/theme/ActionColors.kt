package theme

import androidx.compose.ui.graphics.Color
import app.theme.ThemeValues

// Status and action colours of the active job (ActiveJobScreen), taken from the theme's raw values.

/** An order assigned to the courier and not yet picked up. */
val AssignedColor: Color = ThemeValues.Warning

/** The button that starts the job ("Yoldayım"); filled buttons carry the accent. */
val StartActionColor: Color = ThemeValues.Accent

/** A delivered order and the button that delivers it. */
val SuccessColor: Color = ThemeValues.Success
