/*
 * Adds one lazy-list row per order, each with an entrance modifier derived from its index.
 * Clicking a row reports the order's `orderId`, and the row action delegates reordering to the
 * view model together with the coordinator and `onAction`.
 */
package app.delivery

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.fentazo.sadecekurye.musteri.A10GonderilerimViewModel
import com.fentazo.sadecekurye.musteri.MusteriAkisKoordinatoru
import modifiers.listItemEntrance

// One row per order; the order whose id equals the state's tab is marked as current.
internal fun LazyListScope.OrderListItemContent(
  orders: List<OrderLine>,
  onOrderClick: (String) -> Unit,
  viewModel: A10GonderilerimViewModel,
  onAction: () -> Unit,
  coordinator: MusteriAkisKoordinatoru,
  state: State<OrderListState>,
) {
  // Items are keyed by `id`, which must be unique within the list, since Compose rejects duplicate
  // keys; the click handler passes the separate `orderId`.
  itemsIndexed(orders, key = { _, it -> it.id }) { index, order ->
    val isCurrentTab = state.value.repeatedCode == order.code
    val modifier = Modifier.listItemEntrance(index)
    OrderRow(
      order = order,
      isCurrentTab = isCurrentTab,
      onClick = { onOrderClick(order.orderId) },
      onAction = { viewModel.reorder(order, coordinator, onAction) },
      modifier = modifier,
    )
  }
}
