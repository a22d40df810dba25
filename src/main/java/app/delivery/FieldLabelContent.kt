package app.delivery

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * A form's or tab's one-line text slot (label, supporting or error text, dropdown and chip
 * text); [kind] names the slot it fills. Java builds it as a composable lambda body.
 */
class FieldLabelContent(private val text: Any, val kind: Int) : (Composer, Int) -> Unit {
    private val body: @Composable () -> Unit = { Text(text.toString()) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}

/** The same slot for Kotlin's slot parameters, which take composable lambdas. */
fun FieldLabelContent(errorMessage: String, kind: Int): @Composable () -> Unit = { Text(errorMessage) }

/** The slot's text itself, composed in place. */
@Composable
fun FieldLabelContent(text: String) {
    Text(text)
}
