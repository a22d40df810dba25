/*
 * Lays out one intro page inside a BoxWithConstraints scope that the caller passes to invoke. The
 * visual comes first, its size capped by the available width. The title and description follow,
 * merged into one screen-reader item. The available height sets the column's minimum height, so
 * short content fills the viewport and is centred. The outer box scrolls content taller than the
 * screen. Each element passes its order, 0, 1 or 2, to pageElement.
 */
package app.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.theme.SkText as AppText
import app.theme.Dimens2
import app.theme.TextStyles
import app.theme.Theme
import app.ui.motion.animateOnAppearStaggered as pageElement

/**
 * Tek bir tanıtım sayfasının içeriği: görsel, başlık ve açıklama. Kaydırılabilir.
 *
 * Görsel genişliğin %62'siyle sınırlanır; sütun en az kullanılabilir yükseklik kadar
 * uzar ve içeriği dikeyde ortalar.
 */
class OnboardingScreenContent(
  val theme: Theme,
  val content: IntroPage,
) {

  @Composable
  operator fun invoke(scope: BoxWithConstraintsScope) {
    // For example, a scope 400 dp wide caps the visual at 248 dp.
    val visualMax: Dp = scope.maxWidth * 0.62f
    // Read from the outer scope because inside verticalScroll the column's max height is
    // unbounded; without this minimum the column would only wrap its content and
    // Arrangement.Center would have nothing to centre in.
    val minHeight: Dp = scope.maxHeight

    Box(
      modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
    ) {
      // Because heightIn comes before padding, the minimum covers the padded total, so short
      // content plus padding fills exactly the viewport height.
      Column(
        modifier = Modifier.fillMaxWidth().heightIn(min = minHeight).padding(
          horizontal = theme.sizes.horizontalPadding,
          vertical = Dimens2.large,
        ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        onboardingVisual(
          kind = content.visual,
          maxSize = visualMax,
          modifier = Modifier.pageElement(0),
        )
        // Dimens2.medium sets both sides of the spacer; inside this Column only its height
        // separates the visual from the text block.
        Spacer(
          modifier = Modifier.size(Dimens2.medium),
        )
        // Başlık ve açıklama ekran okuyucuda tek öğe olarak okunur.
        Column(
          modifier = Modifier.semantics(mergeDescendants = true) {},
          verticalArrangement = Arrangement.spacedBy(Dimens2.small),
          horizontalAlignment = Alignment.CenterHorizontally,
        ) {
          // Index 1 places the title after the visual in the pageElement sequence.
          AppText(
            text = content.title,
            style = TextStyles.title,
            modifier = Modifier.pageElement(1),
            color = theme.colors.textPrimary,
            textAlign = TextAlign.Center,
          )
          AppText(
            text = content.description,
            style = TextStyles.body,
            modifier = Modifier.pageElement(2),
            color = theme.colors.textSecondary,
            textAlign = TextAlign.Center,
          )
        }
      }
    }
  }
}
