/*
 * Chooses one of two role-selection layouts from the available width and the font scale. Each card
 * is given half of maxWidth after Dimens.minSpacing is taken off. The side-by-side layout is used
 * only when the text scale is below 1.3 and that half-width reaches Dimens.smallWidth; otherwise a
 * scrolling stacked column is used. Both branches read errorState as the current role and pass the
 * same remembered setter for it. Both end in a footer that receives whether errorState holds null.
 */
package app.di2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import emergency.ui.StateSetterLambda
import app.theme.Dimens2

// Inhoud van de rolselectie; bij weinig breedte of grote tekst wordt een scrollende kolom gebruikt
class RoleSelectionBody(
    private val errorState: MutableState<OnboardingRole?>,
    private val onConfirm: () -> Unit,
    private val fillCardHeight: Boolean,
) {
    @Composable
    operator fun invoke(columnScope: BoxWithConstraintsScope) {
        // For example, with a maxWidth of 360 dp and a minSpacing of 16, each card gets 172 dp.
        val cardImageWidth = (columnScope.maxWidth - Dimens.minSpacing.dp) / 2
        val density = LocalDensity.current
        val fontScale = density.fontScale
        // A font scale of 1.3 or more forces the stacked layout regardless of width, and the flag
        // is also passed to both layouts.
        val accessibilityLargeText = fontScale >= 1.3f
        // Continuing the example, with a smallWidth of 160 the 172 dp width fits; at a font scale
        // of 1.3 fits is false even at that width.
        val fits = !accessibilityLargeText && cardImageWidth >= Dimens.smallWidth.dp
        @Suppress("UNCHECKED_CAST")
        val onSelectLambda = remember { StateSetterLambda(errorState as MutableState<Any?>, 3) }
        if (!fits) {
            // This scroll state lives only inside this branch, so switching to the side-by-side
            // layout and back starts again at the top.
            val verticalScrollState = rememberScrollState()
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(verticalScrollState),
                verticalArrangement = Arrangement.spacedBy(Dimens2.contentSpacing),
                horizontalAlignment = Alignment.Start,
            ) {
                UstBlok()
                // The stacked layout gets the full maxWidth, not the halved card width.
                AltAltaYerlesim(
                    columnScope.maxWidth,
                    errorState.value,
                    accessibilityLargeText,
                    onSelectLambda
                )
                AltBaglanti(errorState.value == null, onConfirm)
            }
        } else {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                UstBlok()
                Spacer(modifier = Modifier.size(Dimens2.sectionSpacing))
                // weight(1f) gives the card area all the height left after the header, spacers and
                // footer, which keeps the footer at the bottom.
                Box(modifier = Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.TopStart) {
                    YanYanaYerlesim(
                        cardImageWidth,
                        errorState.value,
                        fillCardHeight,
                        accessibilityLargeText,
                        onSelectLambda
                    )
                }
                Spacer(modifier = Modifier.size(Dimens2.contentSpacing))
                AltBaglanti(errorState.value == null, onConfirm)
            }
        }
    }
}
