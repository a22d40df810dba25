/*
 * Binds a list of pin types to lazy-list items: invoke, called once per index, renders that type's
 * chip, marks it selected when it equals selectedType and reports taps through onTypeSelected.
 */
package app.map.sheet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.fentazo.sadecekurye.core.domain.model.WazePinType

class WazePinTypeItems(
    private val types: kotlin.collections.List<WazePinType>,
    private val selectedType: WazePinType,
    private val onTypeSelected: kotlin.jvm.functions.Function1<WazePinType, kotlin.Unit>,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within types, or this throws IndexOutOfBoundsException; the scope
        // parameter is not used.
        val type = types[index]
        WazePinTypeChip(type = type, isSelected = type == selectedType, onClick = { onTypeSelected(type) })
    }
}
