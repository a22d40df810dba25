/*
 * Renders one role card as a composable that is called through its invoke operator. It first
 * builds a modifier chain that sets size, fade, merged semantics and the click. It then adds
 * theme-driven decoration: an optional shadow, the surface background, an optional border,
 * clipping and inner padding. Inside, a column stacks an illustration box, a road stripe and a
 * text block. fillHeight switches the spacers between weighted ones that share the card's height
 * and fixed sizes. loading picks which illustration is drawn, and both illustrations are driven by
 * selectionTransition.
 */
package app.di2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.content.UiActionHandler as ClickAction
import app.coroutines.MultiCaseLambda
import app.theme.Dimens2
import app.theme.Theme
import app.ui.components.packageIllustration
import app.ui.components.SKRoadStripe as roadStripe
import app.ui.components.routeIllustration
import app.ui.motion.clickable

// Halve rol-kaart met illustratie, wegstreep en tekst; alleen klikbaar zolang er geen rol gekozen is
class RoleCard(
    private val fillHeight: Boolean,
    private val elevation: Float,
    private val title: String,
    private val subtitle: String,
    private val description: String,
    private val selectedRole: OnboardingRole?,
    private val onSelect: (OnboardingRole) -> Unit,
    private val role: OnboardingRole,
    private val style: Theme,
    private val shape: Shape,
    private val spacing: Dp?,
    private val selected: Boolean,
    private val loading: Boolean,
    private val selectionTransition: Dp,
) {
    @Composable
    operator fun invoke() {
        // With fillHeight the card takes both the full width and the full height, so it can
        // stretch to its parent; otherwise only the width is filled and the height wraps the
        // content.
        val rowModifier =
            Modifier.then(if (fillHeight) Modifier.fillMaxSize() else Modifier.fillMaxWidth())
        // Alpha comes from elevation, so this value fades the whole card. Descendants merge into
        // one accessibility node. Clicks work only while selectedRole is null, so once any role is
        // chosen every card ignores taps. The click handler is rebuilt only when onSelect or role
        // changes. Both shared callback classes return a value; ::invoke drops it.
        val cd = rowModifier.graphicsLayer {
            alpha = elevation
        }
            .semantics(
                mergeDescendants = true,
                remember(title, subtitle, description) { MultiCaseLambda(title, subtitle, description, 6) }::invoke
            )
            .clickable(
                enabled = selectedRole == null,
                null,
                onClick = remember(onSelect, role) { ClickAction(19, onSelect, role) }::invoke,
            )
        val colors = style.colors
        var surfaceModifier: Modifier = cd
        // The shadow is added only when the theme elevation is above Hairline, so flat themes skip
        // it entirely; both shadow colors use black at 0.06 alpha, which keeps it faint.
        if (colors.elevation > Dp.Hairline) {
            surfaceModifier = surfaceModifier.shadow(
                elevation = colors.elevation,
                shape = shape,
                clip = false,
                ambientColor = Color.Black.copy(alpha = 0.06f),
                spotColor = Color.Black.copy(alpha = 0.06f),
            )
        }
        // The background comes after the shadow in the chain, so the shadow sits beneath the
        // surface, and it uses the same shape so the corners match.
        surfaceModifier = surfaceModifier
            .background(color = colors.surface, shape = shape)
        if (colors.hasBorder) {
            // The 1 dp border is drawn only when the theme asks for one, and it follows the same
            // shape.
            surfaceModifier = surfaceModifier.border(1.dp, colors.border, shape)
        }
        // Clipping comes after the background and border, and padding comes last, so the content
        // is inset inside the clipped, bordered surface rather than around it.
        surfaceModifier = surfaceModifier.clip(shape).padding(Dimens2.contentSpacing)
        Column(
            modifier = surfaceModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With fillHeight, this weight(1f) spacer and the one below the illustration split the
            // leftover height equally, which centers the illustration between the top and the
            // stripe; otherwise fixed gaps are used.
            if (fillHeight) Spacer(modifier = Modifier.weight(1f)) else Spacer(
                modifier = Modifier.size(
                    Dimens2.compactSpacing
                )
            )
            Box(modifier = widthModifier(Modifier, spacing), contentAlignment = Alignment.Center) {
                // While loading, the package illustration is shown; otherwise the route
                // illustration is shown, tinted with the theme accent color.
                if (loading) {
                    packageIllustration(selectionTransition)
                } else {
                    routeIllustration(selectionTransition, primaryColor = style.colors.accent)
                }
            }
            if (fillHeight) Spacer(modifier = Modifier.weight(1f)) else Spacer(modifier = Modifier.size(Dimens2.contentSpacing))
            // The stripe uses the same widthModifier and spacing as the illustration box, so the
            // two line up.
            roadStripe(widthModifier(Modifier, spacing))
            Spacer(modifier = Modifier.size(Dimens2.contentSpacing))
            // description is not passed here; in this card it reaches only the semantics above.
            MetinBlogu(title, subtitle, style, selected, spacing)
        }
    }
}
