package app.di2

import androidx.compose.ui.unit.Dp
import app.theme.Dimens
import app.theme.Dimens2

// Sizes of the role screen that the Dimens2 scale does not name.

/** A card's padding on both sides, taken off a given text width inside the card. */
internal val Dimens2.cardInset: Dp get() = contentSpacing * 2

/** Gap above the illustration of a card whose height follows its content. */
internal val Dimens2.compactSpacing: Dp get() = sm

/** Gap between the heading block and the cards. */
internal val Dimens2.sectionSpacing: Dp get() = Dimens.sectionGap
