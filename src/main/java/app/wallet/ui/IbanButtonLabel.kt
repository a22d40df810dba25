/*
 * Bold button label reading "IBAN'a Çek" (withdraw to IBAN); the RowScope receiver limits it to
 * Row-scoped content.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal object IbanButtonLabel {
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = "IBAN'a Çek",
            fontWeight = FontWeight.Bold
        )
    }
}
