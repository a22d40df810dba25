/*
 * Builds composable slot lambdas that show fixed Turkish captions and button labels, coloured from
 * the passed theme's colour tokens. Their receiver types fit an animated-visibility block or a
 * row.
 */
package app.delivery

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.theme.SkText as AppText
import app.theme.TextStyles
import app.theme.Theme as ThemeTokens

/**
 * The colour is read from the theme only when the returned lambda is composed.
 */
internal fun priceUpdatedNote(actions: ThemeTokens): @Composable AnimatedVisibilityScope.() -> Unit = {
    AppText("Fiyat güncellendi", TextStyles.caption, color = actions.colors.success)
}

internal fun cancelOrderLabel(actions: ThemeTokens): @Composable RowScope.() -> Unit = {
    AppText("Siparişi iptal et", TextStyles.button, color = actions.colors.danger)
}

internal fun dismissLabel(actions: ThemeTokens): @Composable RowScope.() -> Unit = {
    AppText("Vazgeç", TextStyles.button, color = actions.colors.textSecondary)
}
