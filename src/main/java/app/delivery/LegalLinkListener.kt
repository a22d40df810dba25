package app.delivery

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

/** Kabul metnindeki "Kullanım Koşulları" / "Gizlilik Politikası"
  * bağlantılarına tıklanınca ilgili adresi [onOpenUrl]'e iletir. */
internal class LegalLinkListener(
    private val onOpenUrl: (String) -> Unit,
    private val linkType: Int,
) : LinkInteractionListener {

    /**
     * The link argument is ignored. The URL comes from linkType, so each link needs its own
     * listener.
     */
    override fun onClick(
        link: LinkAnnotation
    ) {
        // 0: kullanım koşulları, diğerleri: gizlilik politikası
        val url = when (linkType) {
            // Every value other than 0, including negatives, opens the privacy policy.
            0 -> LEGAL_KOSULLARI_URL
            else -> LEGAL_GIZLILIK_URL
        }
        onOpenUrl(url)
    }

    private companion object {
        const val LEGAL_KOSULLARI_URL = "https://legal.example/kullanim-kosullari"
        const val LEGAL_GIZLILIK_URL = "https://legal.example/gizlilik"
    }
}
