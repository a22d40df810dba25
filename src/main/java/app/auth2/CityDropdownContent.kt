/*
 * Renders a read-only city field that anchors an exposed dropdown menu inside a caller's
 * ExposedDropdownMenuBox scope. The caller supplies the shown value, an optional error message,
 * the shared expanded flag and a selection callback. invoke draws the text field first and then
 * the menu, and both of them read the same expanded state.
 */
package app.auth2

import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import auth.nfc.ClickHandler
import app.delivery.ComposableSlotLambda
import app.delivery.FieldLabelContent

class CityDropdownContent(
    private val errorMessage: String?,
    private val selectedCity: String,
    private val expanded: MutableState<Boolean>,
    private val onCitySelected: (String) -> Unit
) {

    @Composable
    operator fun invoke(scope: ExposedDropdownMenuBoxScope) {
        OutlinedTextField(
            value = selectedCity,
            onValueChange = {},
            readOnly = true,
            label = CityFieldLabel(),
            placeholder = CityFieldPlaceholder(),
            trailingIcon = DropDownIconLambda(),
            supportingText = if (errorMessage != null) FieldLabelContent(errorMessage, 8) else null,
            isError = errorMessage != null,
            modifier =
                with(scope) {
                    // PrimaryNotEditable marks the field as the menu's non-editable anchor, so the
                    // typed value can never change and only a menu choice updates it.
                    Modifier
                        .menuAnchor(
                            type = MenuAnchorType.PrimaryNotEditable,
                            enabled = true
                        )
                        .fillMaxWidth()
                }
        )

        scope.ExposedDropdownMenu(
            expanded = expanded.value,
            onDismissRequest = remember { ClickHandler(expanded, 4) },
            content = ComposableSlotLambda(1, onCitySelected, expanded)
        )
    }
}
