/*
 * Holds the order list screen's loading flag, errors, rows and selected tab, and splits the rows
 * by raw status into the active tab and the other tab.
 */
package app.delivery

import app.ui.components.BugunInfo
import app.util.isActiveStatus

data class OrderListState(
    val loading: Boolean,
    val errorType: BugunInfo?,
    val rows: List<OrderLine>,
    val tab: OrderTab,
    val repeatedCode: String?,
    val repeatError: BugunInfo?
) {
    /**
     * Rebuilt on every call; rows on the Aktif tab need an active status, other tabs get the rest.
     */
    fun visibleRows(): List<OrderLine> = rows.filter { row ->
        if (tab == OrderTab.Aktif) isActiveStatus(row.hamDurum) else !isActiveStatus(row.hamDurum)
    }

    override fun toString(): String =
        "A10Durumu(yukleniyor=$loading, hataTuru=$errorType, satirlar=$rows, sekme=$tab, " +
            "tekrarlanan=$repeatedCode, tekrarHatasi=$repeatError)"
}
