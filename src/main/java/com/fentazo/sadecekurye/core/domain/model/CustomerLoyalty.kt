package com.fentazo.sadecekurye.core.domain.model

/**
 * Müşterinin sadakat / ödül durumu.
 */
data class CustomerLoyalty(
    val completedOrderCount: Int,
    /** Bir sonraki ödüle kaç sipariş kaldı. */
    val ordersUntilNextReward: Int,
    /** Ödül uygulandığında indirilen oran. */
    val rewardDiscountPercent: Double,
    /** Ödül indiriminin üst sınır tutarı. */
    val rewardCapAmount: Double
)
