/*
 * Renders the app's main screen: a scaffold with a top bar, a two-tab bottom bar and tab content
 * made of full-width button rows, plus an emergency sheet drawn over it. The screen owns only two
 * pieces of state, the selected tab and whether the sheet is open, and every action is handed back
 * to the caller through the lambdas it is given. A deep-link stream can also change both pieces of
 * state, opening the sheet and switching to the first tab. The profile tab and the row buttons
 * share one minimum height taken from the app theme.
 */
@file:JvmName("MainScreenKt")

package app.di2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.LocalSkTheme
import app.ui.DeepLinkParser
import emergency.ui.EmergencySheet

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainScreen(
    isLoggedIn: Boolean,
    showDebug: Boolean,
    onRefresh: () -> Unit = {},
    onNavigateToTracking: (String) -> Unit,
    onShowAuthSheet: () -> Unit,
    onProfileClick: () -> Unit,
    onShareClick: () -> Unit,
    onTopBarActionClick: () -> Unit,
    onRankingClick: () -> Unit,
    onWalletClick: () -> Unit,
    onCommunityClick: () -> Unit,
    onDocumentsClick: () -> Unit,
    onLogout: () -> Unit,
) {
    // Tab 0 is the first tab and 1 the second; rememberSaveable keeps the choice across
    // configuration changes and saved-state restoration.
    var selectedTab by rememberSaveable { mutableIntStateOf(0) }
    var showSosSheet by rememberSaveable { mutableStateOf(false) }

    // The key never changes, so this runs only when the screen enters composition, not on
    // recomposition; a restored negative value such as -1 is reset to 0.
    LaunchedEffect(null) {
        if (selectedTab < 0) selectedTab = 0
    }

    // A pending deep link may open the SOS sheet.
    val pendingLink by DeepLinkParser.deepLinks.collectAsState()
    // Because deepLinks is collected with no initial value, it is a StateFlow, which skips equal
    // consecutive values. So "sos" opens the sheet once when it arrives. It opens again only if
    // the screen re-enters composition while the value is still "sos".
    LaunchedEffect(pendingLink) {
        if (pendingLink == "sos") {
            showSosSheet = true
            selectedTab = 0
        }
    }

    // The title, the highlighted bottom item and the body all read selectedTab, so one assignment
    // switches all three together.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(if (selectedTab == 0) "Ana sayfa" else "Profil") },
                actions = {
                    SosTopBarButton(onClick = { showSosSheet = true })
                    IconButton(onClick = onTopBarActionClick, enabled = isLoggedIn) {
                        // The icon has no content description, so the button is announced without
                        // a label; it is disabled while isLoggedIn is false.
                        Icon(Icons.Outlined.Notifications, contentDescription = null)
                    }
                },
            )
        },
        bottomBar = {
            NavigationBar {
                NavigationBarItem(
                    selected = selectedTab == 0,
                    onClick = { selectedTab = 0 },
                    icon = { Icon(Icons.Outlined.Home, contentDescription = null) },
                    label = { Text("Ana sayfa") },
                )
                NavigationBarItem(
                    selected = selectedTab == 1,
                    onClick = { selectedTab = 1 },
                    icon = { Icon(Icons.Outlined.Person, contentDescription = null) },
                    label = { Text("Profil") },
                )
            }
        },
    ) { padding ->
        Box(Modifier.padding(padding)) {
            // One theme value sizes every row on the first tab, so all the buttons share the same
            // minimum height.
            val minHeight = LocalSkTheme.current.sizes.buttonMinHeight
            if (selectedTab == 0) {
                Column(
                    modifier = Modifier.fillMaxSize().padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // The sign-in row appears only when logged out, so this column shows four rows
                    // when logged out and three when logged in.
                    if (!isLoggedIn) ProfilSatiri("Giri\u015f yap", onShowAuthSheet, minHeight)
                    ProfilSatiri("S\u0131ralama", onRankingClick, minHeight)
                    ProfilSatiri("Yenile", onRefresh, minHeight)
                    // Tracking is always opened with an empty string from this row.
                    ProfilSatiri("Kargo takibi", { onNavigateToTracking("") }, minHeight)
                }
            } else {
                // The arguments are positional and all have the type () -> Unit, so reordering
                // them here or in ProfilSekmesi still compiles but wires rows to the wrong
                // actions.
                ProfilSekmesi(
                    onProfileClick,
                    onWalletClick,
                    onCommunityClick,
                    onDocumentsClick,
                    onShareClick,
                    onRankingClick,
                    onLogout,
                )
            }
        }
    }

    // The sheet is composed after the Scaffold, outside its content. Its dismiss lambda clears the
    // flag, which removes the sheet on the next recomposition.
    if (showSosSheet) {
        EmergencySheet(null, { showSosSheet = false }, null)
    }
}

/**
 * Full-width outlined button whose height can grow past minHeight for larger text but never shrink
 * below it.
 */
@Composable
fun ProfilSatiri(text: String, onClick: () -> Unit, minHeight: Dp) {
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().heightIn(min = minHeight),
    ) {
        Text(text)
    }
}

/**
 * Scrollable column of seven rows. verticalScroll comes before padding, so the 16 dp inset scrolls
 * along with the rows instead of staying fixed.
 */
@Composable
fun ProfilSekmesi(
    onProfileClick: () -> Unit,
    onWalletClick: () -> Unit,
    onCommunityClick: () -> Unit,
    onDocumentsClick: () -> Unit,
    onShareClick: () -> Unit,
    onRankingClick: () -> Unit,
    onLogout: () -> Unit,
) {
    val theme = LocalSkTheme.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        val sizes = theme.sizes
        val minHeight = sizes.buttonMinHeight
        // Reads buttonMinHeight directly, which is the same value as minHeight on the line above.
        ProfilSatiri("Profilim ve ayarlar", onProfileClick, sizes.buttonMinHeight)
        ProfilSatiri("C\u00fczdan ve \u00f6demeler", onWalletClick, minHeight)
        ProfilSatiri("Belgelerim", onDocumentsClick, minHeight)
        ProfilSatiri("Topluluk", onCommunityClick, minHeight)
        ProfilSatiri("Payla\u015f\u0131m yap", onShareClick, minHeight)
        ProfilSatiri("S\u0131ralama", onRankingClick, minHeight)
        ProfilSatiri("\u00c7\u0131k\u0131\u015f yap", onLogout, minHeight)
    }
}

/**
 * Modifier order matters here. clip comes before background and clickable, so both the fill and
 * the ripple follow the pill shape made by 50 percent corners. The inner padding comes after
 * clickable, so the touch area includes it.
 */
@Composable
fun SosTopBarButton(onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .padding(end = 8.dp)
            .clip(RoundedCornerShape(50))
            .background(MaterialTheme.colorScheme.error)
            .clickable(onClick = onClick)
            .padding(horizontal = 10.dp, vertical = 6.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This description is the button's only accessibility label, while the text beside it
            // is a plain label.
            Icon(
                Icons.Outlined.Warning,
                contentDescription = "Acil yard\u0131m",
                tint = MaterialTheme.colorScheme.onError,
            )
            Text(
                "SOS",
                color = MaterialTheme.colorScheme.onError,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}
