/*
 * Draws the review section of the delivery feedback screen: a heading picked from the star rating,
 * the feedback chips, and an optional multi-line comment field. Comment edits go straight to the
 * view model's yorumYaz, while the field shows form.comment, so typed text appears once that state
 * is updated.
 */
package app.delivery

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import app.theme.TextStyles.Text
import app.theme.TextStyles
import app.theme.Theme
import com.fentazo.sadecekurye.musteri.A9TeslimViewModel

/**
 * Declared on AnimatedVisibilityScope, so it can only be called inside an animated-visibility
 * content block.
 */
@Composable
internal fun AnimatedVisibilityScope.ReviewSectionContent(
    form: ReviewState,
    screenState: Theme,
    viewModel: A9TeslimViewModel,
) {
    Column(verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing)) {
        // 1-3 arası puanda soru iyileştirmeye yönelir
        val kritik = form.rating in 1..3
        // A rating of 0, or 4 and above, falls outside 1..3 and gets the "what was good" question.
        // A rating of 2 gets the improvement question.
        Text(
            text = if (kritik) "Ne iyi olabilirdi?" else "Ne iyiydi?",
            style = TextStyles.sectionTitle,
            color = screenState.colors.textPrimary,
        )
        FeedbackChips(form, viewModel, screenState)
        PaymentMethodSelector(
            value = form.comment,
            onValueChange = viewModel::yorumYaz,
            label = "Yorum (opsiyonel)",
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            singleLine = false,
            minHeight = 88.dp,
        )
    }
}
