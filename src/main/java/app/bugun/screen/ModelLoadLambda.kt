/*
 * Runs one of several view model repository calls chosen by switchId and returns its result
 * untyped.
 */
package app.bugun.screen

import com.fentazo.sadecekurye.bugun.BugunViewModel

internal class ModelLoadLambda(private val switchId: Int, private val model: BugunViewModel) {
    // switchId, ayni sinifta toplanmis depo islerinden hangisinin calisacagini secer.
    suspend fun invoke(): Any? {
        val repo = model.repository
        return when (switchId) {
            // Ids 0 and 3 share this call, while 2 and any unlisted id reach getDocumentStatus.
            0, 3 -> repo.fetchOrError("Müsaitlik durumu alınamadı") {
                repo.fetchAvailability()
            }
            1, 4 -> repo.loadDayStartIfJustOpened()
            5 -> repo.getProfile()
            else -> repo.getDocumentStatus()
        }
    }
}
