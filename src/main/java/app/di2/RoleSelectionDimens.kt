package app.di2

import androidx.compose.ui.unit.Dp
import app.theme.Dimens2

/** A card's padding on both sides, taken off a given text width inside the card (role screen). */
internal val Dimens2.cardInset: Dp get() = contentSpacing * 2
