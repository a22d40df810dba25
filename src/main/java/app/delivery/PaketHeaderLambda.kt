/*
 * Shows a step counter reading "<step> / 3" in the theme's secondary text colour, with end
 * padding.
 */
package app.delivery

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.Dimens2
import app.theme.SkType
import app.theme.TextStyles
import app.theme.Theme
import composable.ComposableFunction2

/** Adım göstergesi: adres rotasında adım 1, diğer durumlarda adım 2. */
internal class PaketHeaderLambda(private val theme: Theme) : ComposableFunction2 {
    @Composable
    override fun invoke(): Any? {
        // Both strings are literals and the first does not start with the second, so the step
        // always comes from CustomerRoute(2).
        val step = (if ("musteri/paket".startsWith("musteri/adres/")) CustomerRoute(1) else CustomerRoute(2)).step
        SkType.SkText(
            text = "$step / 3",
            style = TextStyles.label,
            modifier = androidx.compose.ui.Modifier.padding(end = Dimens2.md),
            color = theme.colors.textSecondary,
        )
        return Unit
    }
}
