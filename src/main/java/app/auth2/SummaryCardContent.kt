/*
 * Builds the application summary card as a titled column of label/value rows from one
 * KuryeBasvuruState snapshot. The class holds the state and draws the rows, and summaryCardContent
 * is the ColumnScope entry point that creates it and invokes it at once. The values are tidied
 * before display so that empty fields do not leave stray spaces or separators. The identity row
 * appears only when NFC verification has passed.
 */
package app.auth2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private class SummaryCardContent(private val state: KuryeBasvuruState) : ComposableFun<ColumnScope> {
    @Composable
    override fun invoke() {
        Column(modifier = Modifier.padding(12.dp)) {
            Text("Başvuru Özeti", style = MaterialTheme.typography.labelLarge)
            Spacer(modifier = Modifier.height(6.dp))
            // Trimming handles missing parts: an empty first name and an empty last name give " ",
            // which becomes "".
            summaryRow("Ad Soyad", "${state.firstName} ${state.lastName}".trim())
            summaryRow("Telefon", state.phone)
            // Strips a dangling separator. "Ankara" with an empty district gives "Ankara / ",
            // which becomes "Ankara /", then "Ankara ", then "Ankara". Two empty values end as "".
            summaryRow("Şehir", "${state.city} / ${state.district}".trim().trim('/').trim())
            // A null vehicle type is shown as a dash instead of an empty cell.
            summaryRow("Araç", state.vehicleType?.label ?: "—")
            if (state.nfcVerified) {
                summaryRow("Kimlik", "✓ NFC ile doğrulandı")
            }
        }
    }
}

/** The summary card's body, drawn inside the summary step's card. */
@Composable
fun ColumnScope.summaryCardContent(state: KuryeBasvuruState) = SummaryCardContent(state)()
