package app.onboarding

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * Erişilebilirlik: ekran okuyucu için sayfa göstergesini duyurur
 * (ör. "Sayfa 2 / 5").
 */
class PageDescription(
  val pageIndex: Int,
  val pageCount: Int,
) : (SemanticsPropertyReceiver) -> Unit {

  override fun invoke(it: SemanticsPropertyReceiver) {
    // pageIndex is zero-based, so index 1 of 5 reads "Sayfa 2 / 5".
    it.contentDescription = "Sayfa ${pageIndex + 1} / $pageCount"
  }
}
