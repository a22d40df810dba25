package app.compose.content

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import app.wallet.ui.WalletScreenSlots

/**
 * The wallet's top bar as WalletScreen calls it (the Kotlin form of ScreenSlotLambda 26): the
 * wallet title and a back icon that runs [onAction].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScreenSlotLambda(onAction: () -> Unit) {
    TopAppBar(
        title = WalletScreenSlots.title,
        navigationIcon = { IconButton(onClick = onAction, content = WalletScreenSlots.navigationIconContent) },
    )
}
