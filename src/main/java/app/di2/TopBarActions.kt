package app.di2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import auth.nfc.ClickHandler

// Acties in de top-bar van het hoofdscherm
class TopBarActions(
    private val menuOpen: MutableState<Boolean>,
    private val screenState: MutableState<RoleState?>,
    private val onBack: () -> Unit,
    private val hideActions: Boolean,
) : (Any?, Any?, Any?) -> Unit {
    // Java hands this object to rememberComposableLambda as the bar's actions, which calls it with
    // the RowScope, the composer and the changed flags. The composable lambda below is a
    // ComposableLambda once compiled, which takes those three.
    private val slot: @Composable (RowScope) -> Unit = { invoke(it) }

    override fun invoke(rowScope: Any?, composer: Any?, changed: Any?) {
        (slot as ComposableLambda).invoke(rowScope, composer as Composer, changed as Int)
    }

    @Composable
    operator fun invoke(rowScope: RowScope) {
        // The back button appears only in the Profil state and only when actions are not hidden.
        if (screenState.value == RoleState.Profil && !hideActions) {
            IconButton(onClick = onBack, content = ComposableSingletons.giftCardIcon as @Composable () -> Unit)
        }
        if (!hideActions) {
            // The handler is remembered per menuOpen state, so it is not recreated on every
            // recomposition.
            val onMenuClick = remember(menuOpen) { ClickHandler(menuOpen, 11) }
            SosTopBarButton(onMenuClick)
        }
    }
}
