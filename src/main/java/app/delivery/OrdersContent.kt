/*
 * Draws the shipments screen body from OrderListState in one of three layouts: a full-screen
 * error, an empty state, or a padded LazyColumn whose rows come from OrderListContent. The
 * overload that takes a plain value wraps it with rememberUpdatedState, so both entry points read
 * through a State. The LazyListScope extension hands the same arguments to OrderListContent. Retry
 * in the error layout calls the view model's yenile. onRefresh is only passed on to the list rows.
 */
package app.delivery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.components.SKBosDurumIcerigi as EmptyShipmentState
import app.ui.components.EmptyState
import app.ui.components.ErrorState
import app.theme.Dimens
import com.fentazo.sadecekurye.musteri.A10GonderilerimViewModel
import com.fentazo.sadecekurye.musteri.MusteriAkisKoordinatoru

/** [OrdersContent] for a caller that holds the state's value. */
@Composable
internal fun OrdersContent(
    state: OrderListState,
    viewModel: A10GonderilerimViewModel,
    onOpenOrder: (String) -> Unit,
    onRefresh: () -> Unit,
    flowCoordinator: MusteriAkisKoordinatoru,
    onEmptyAction: () -> Unit,
) = OrdersContent(androidx.compose.runtime.rememberUpdatedState(state), viewModel, onOpenOrder, onRefresh, flowCoordinator, onEmptyAction)

/** The list rows of [OrdersContent] ([OrderListContent]). */
internal fun androidx.compose.foundation.lazy.LazyListScope.orderListContent(
    ordersState: State<OrderListState>,
    viewModel: A10GonderilerimViewModel,
    onOpenOrder: (String) -> Unit,
    onRefresh: () -> Unit,
    flowCoordinator: MusteriAkisKoordinatoru,
) = OrderListContent(ordersState, viewModel, onOpenOrder, onRefresh, flowCoordinator).invoke(this)

/** Gönderilerim ekran içeriği. */
@Composable
internal fun OrdersContent(
    ordersState: State<OrderListState>,
    viewModel: A10GonderilerimViewModel,
    onOpenOrder: (String) -> Unit,
    onRefresh: () -> Unit,
    flowCoordinator: MusteriAkisKoordinatoru,
    onEmptyAction: () -> Unit,
) {
    // Branches are checked in order. An error replaces the screen only while rows is empty, so an
    // error that arrives over loaded rows still shows the list.
    when {
        ordersState.value.errorType != null && ordersState.value.rows.isEmpty() ->
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // The !! cannot fail here, because the branch condition has just checked that
                // errorType is not null.
                ErrorState(type = ordersState.value.errorType!!, onRetry = viewModel::yenile)
            }
        // Emptiness uses visibleRows rather than rows. While loading is true this branch is
        // skipped, so loading with no rows falls through to the LazyColumn.
        !ordersState.value.loading && ordersState.value.errorType == null && ordersState.value.visibleRows().isEmpty() ->
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                EmptyState(EmptyShipmentState.EMPTY, null, onAction = onEmptyAction)
            }
        else -> LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(start = Dimens.pagePadding, end = Dimens.pagePadding, bottom = Dimens.spaceXl),
            verticalArrangement = Arrangement.spacedBy(Dimens.cardGap),
        ) {
            // Passes the State itself rather than its value, so the rows read the current state.
            orderListContent(
                ordersState = ordersState,
                viewModel = viewModel,
                onOpenOrder = onOpenOrder,
                onRefresh = onRefresh,
                flowCoordinator = flowCoordinator,
            )
        }
    }
}
