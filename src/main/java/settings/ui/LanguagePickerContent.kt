/*
 * Draws the language picker's anchor row and its drop-down, and must be called inside an
 * ExposedDropdownMenuBox. The row shows the current label with an arrow. The menu is shown while
 * the caller-owned expanded state is true. The menu items share that state and onSelect, so
 * picking one reports its code and closes the menu.
 */
package settings.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import auth.nfc.ClickHandler

/**
 * onSelect defaults to doing nothing, so the menu can still open and close without a listener.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExposedDropdownMenuBoxScope.LanguagePickerContent(
    label: String,
    expanded: MutableState<Boolean>,
    onSelect: (String) -> Unit = {},
) {
    ListItem(
        leadingContent = SettingsScreenLambdas.languageIconLambda as @Composable () -> Unit,
        headlineContent = SettingsScreenLambdas.sectionLambda as @Composable () -> Unit,
        trailingContent = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant)
                Icon(Icons.Default.ArrowDropDown, null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        },
        modifier = Modifier.menuAnchor(MenuAnchorType.PrimaryNotEditable)
    )
    // Reads expanded.value during composition, so writes from the box or the items recompose this
    // menu; the dismiss handler is built once and keeps the same state.
    ExposedDropdownMenu(
        expanded = expanded.value,
        onDismissRequest = remember { ClickHandler(expanded, 24) },
        content = { LanguageMenuItems(expanded, onSelect) }
    )
}
