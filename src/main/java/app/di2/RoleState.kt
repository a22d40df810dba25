package app.di2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Map
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.Today
import androidx.compose.material.icons.outlined.WorkOutline
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Tabs of the courier shell (MainScreen): [title] heads the top bar, [icon] and [label] make the
 * bottom-bar item. The shell starts on [Bugun].
 */
enum class RoleState(
    @JvmField val title: String,
    @JvmField val label: String,
    @JvmField val icon: ImageVector,
) {
    Bugun("Bugün", "Bugün", Icons.Outlined.Today),
    Harita("Harita", "Harita", Icons.Outlined.Map),
    Isler("İşler", "İşler", Icons.Outlined.WorkOutline),
    Profil("Profil", "Profil", Icons.Outlined.Person),
}
