/*
 * Supplies slot content in one of two forms, chosen by mode: mode 0 fills a navigation bar row
 * with one item per RoleState entry, and any other mode emits four dropdown menu items. Both forms
 * read and change the shared selectedTab state through click handlers remembered in composition.
 * Callers reach it through the three-argument invoke, which forwards to the composable invoke by
 * way of the slot lambda.
 */
package app.di2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.NavigationBarItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import app.compose.content.UiActionHandler as SelectionAction
import auth.nfc.ClickHandler
import settings.ui.SettingsScreenLambdas

class NavBarMenuContent(
        val selectedTab: MutableState<Any?>,
        val mode: Int
) : (Any?, Any?, Any?) -> Unit {
    // Java hands this object to rememberComposableLambda as slot content (a RowScope for mode 0),
    // which calls it with the slot's scope, the composer and the changed flags. The composable
    // lambda below is a ComposableLambda once compiled, which takes those three.
    private val slot: @Composable (Any?) -> Unit = { invoke(it) }

    /**
     * The casts require a Composer and an Int flags value, and any other types throw
     * ClassCastException.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
            (slot as ComposableLambda).invoke(scope, composer as Composer, changed as Int)
    }

    @Composable
    operator fun invoke(scope: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 assumes it runs inside a RowScope, such as a navigation bar's content,
                // and any other scope fails this cast.
                val s = scope as RowScope
                for (t in RoleState.entries) {
                    // An item is selected only when selectedTab holds exactly this entry, so at
                    // most one item is highlighted, and none when the value is null.
                    val selected = selectedTab.value == t
                    // Keyed on the state and the entry, so each item keeps its own handler across
                    // recompositions.
                    val onClick = remember(selectedTab, t) { SelectionAction(18, t, selectedTab) }
                    s.NavigationBarItem(
                            selected = selected,
                            onClick = onClick::invoke,
                            icon = { IconTextLambda(t, 0).invoke(currentComposer, 0) },
                            label = { IconTextLambda(t, 1).invoke(currentComposer, 0) }
                    )
                }
            }
            else -> {
                // Each menu item's handler is remembered without keys, so it is created once at
                // its position. The four items differ only in the code passed with selectedTab.
                DropdownMenuItem(
                        text = SettingsScreenLambdas.firstLanguageText as @Composable () -> Unit,
                        onClick = remember { ClickHandler(selectedTab, 25) },
                )
                DropdownMenuItem(
                        text = SettingsScreenLambdas.secondLanguageText as @Composable () -> Unit,
                        onClick = remember { ClickHandler(selectedTab, 26) },
                )
                DropdownMenuItem(
                        text = SettingsScreenLambdas.thirdLanguageText as @Composable () -> Unit,
                        onClick = remember { ClickHandler(selectedTab, 27) },
                )
                DropdownMenuItem(
                        text = SettingsScreenLambdas.fourthLanguageText as @Composable () -> Unit,
                        onClick = remember { ClickHandler(selectedTab, 28) },
                )
            }
        }
    }
}
