package app.delivery

/** Sipariş sonucu: sipariş kimliği ve takip numarası. */
data class OrderResult(
    val siparisId: String,
    val takipNo: String,
) {
    /**
     * Prints the A6SiparisSonucu name rather than OrderResult, so logs show that name.
     */
    override fun toString(): String = "A6SiparisSonucu(siparisId=$siparisId, takipNo=$takipNo)"
}
