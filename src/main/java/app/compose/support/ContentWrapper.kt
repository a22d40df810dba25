/*
 * Re-renders a back handler from values captured at construction. Kind 0 casts handler to a
 * no-argument function for BackHandlerUi; any other kind casts it to a two-argument function for
 * ProgressBackHandlerUi.
 */
package app.compose.support

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import backhandler.BackHandlerUi
import backprogress.ProgressBackHandlerUi
import kotlin.jvm.internal.Lambda

class ContentWrapper(
    val enabled: Boolean,
    val handler: Function<*>,
    val changed: Int,
    val kind: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            0 -> {
                val onBack = handler as Function0<*>
                // The incoming flags argument is not read; both branches pass the stored changed
                // value with its low bit set.
                BackHandlerUi.render(enabled, onBack, composer, updateChangedFlags(changed or 1))
            }
            else -> {
                val onBack = handler as Function2<*, *, *>
                ProgressBackHandlerUi.render(enabled, onBack, composer, updateChangedFlags(changed or 1))
            }
        }
    }
}
