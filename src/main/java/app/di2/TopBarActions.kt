package app.di2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import auth.nfc.ClickHandler

// Acties in de top-bar van het hoofdscherm
class TopBarActions(
    private val menuOpen: MutableState<Boolean>,
    private val screenState: MutableState<RoleState?>,
    private val onBack: () -> Unit,
    private val hideActions: Boolean,
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // The back button appears only in the Profil state and only when actions are not hidden.
        if (screenState.value == RoleState.Profil && !hideActions) {
            IconButton(onClick = onBack, content = giftCardIcon)
        }
        if (!hideActions) {
            // The handler is remembered per menuOpen state, so it is not recreated on every
            // recomposition.
            val onMenuClick = remember(menuOpen) { ClickHandler(menuOpen, 11) }
            SosTopBarButton(onMenuClick)
        }
    }
}
