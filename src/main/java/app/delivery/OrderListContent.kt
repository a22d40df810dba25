/*
 * Fills the order list's lazy content from the current OrderListState: an optional error row
 * first, then the visible rows through OrderListItemContent.
 */
package app.delivery

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import com.fentazo.sadecekurye.musteri.A10GonderilerimViewModel
import com.fentazo.sadecekurye.musteri.MusteriAkisKoordinatoru
import app.ui.components.ErrorMode
import app.ui.components.ErrorState

class OrderListContent(
    private val ordersState: State<OrderListState>,
    private val viewModel: A10GonderilerimViewModel,
    private val onSelect: (String) -> Unit,
    private val onRetry: () -> Unit,
    private val coordinator: MusteriAkisKoordinatoru
) : (LazyListScope) -> Unit {
    /**
     * ordersState.value is read once, so the error row and the rows come from the same state.
     */
    override fun invoke(value: LazyListScope) {
        val state = ordersState.value
        // The error row has the fixed key "hata", and its retry calls viewModel.yenile rather than
        // onRetry.
        state.errorType?.let { info -> value.item(key = "hata") { ErrorState(type = info, mode = ErrorMode.Satir, onRetry = viewModel::yenile) } }
        val list = state.visibleRows()
        value.OrderListItemContent(list, onSelect, viewModel, onRetry, coordinator, ordersState)
    }
}
