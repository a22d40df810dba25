/*
 * Holds the arguments of one price-estimate fetch and runs it as a suspend function of a coroutine
 * scope, which it leaves unused.
 */
package app.delivery

import com.fentazo.sadecekurye.musteri.A4FiyatViewModel
import kotlinx.coroutines.CoroutineScope

internal class PriceRefreshContinuation(
    val viewModel: A4FiyatViewModel,
    val request: EstimateInput,
    val forceRefresh: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        A4FiyatViewModel.fetchEstimate(viewModel, request, forceRefresh)
    }
}
