package app.di2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.NavigationBarItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.compose.content.SelectionAction
import auth.nfc.ClickHandler
import settings.ui.SettingsScreenLambdas

class NavBarMenuContent(
        val selectedTab: MutableState<Any?>,
        val mode: Int
) {
    @Composable
    operator fun invoke(scope: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 must run inside a RowScope, such as a navigation bar's content; any other
                // scope fails this cast.
                val s = scope as RowScope
                for (t in ItemsHolder.tabs) {
                    // Selection compares the stored value with the tab object by equals.
                    val selected = selectedTab.value == t
                    // Keyed on the tab so each item keeps its own handler across recompositions.
                    val onClick = remember(selectedTab, t) { SelectionAction(18, t, selectedTab) }
                    s.NavigationBarItem(
                            selected = selected,
                            onClick = onClick,
                            icon = { IconTextLambda(t, 0)() },
                            label = { IconTextLambda(t, 1)() }
                    )
                }
            }
            else -> {
                // These handlers are remembered without keys, so they keep the selectedTab they
                // first saw. Codes 25 to 28 pair with the four language texts in this order.
                DropdownMenuItem(
                        text = SettingsScreenLambdas.firstLanguageText,
                        onClick = remember { ClickHandler(selectedTab, 25) },
                )
                DropdownMenuItem(
                        text = SettingsScreenLambdas.secondLanguageText,
                        onClick = remember { ClickHandler(selectedTab, 26) },
                )
                DropdownMenuItem(
                        text = SettingsScreenLambdas.thirdLanguageText,
                        onClick = remember { ClickHandler(selectedTab, 27) },
                )
                DropdownMenuItem(
                        text = SettingsScreenLambdas.fourthLanguageText,
                        onClick = remember { ClickHandler(selectedTab, 28) },
                )
            }
        }
    }
}
