package provider

import java.math.BigDecimal

/** The courier's name and daily earnings goal (TL), each null when unknown. */
data class UserProfileSummary(
    val fullName: String? = null,
    val dailyGoalTl: BigDecimal? = null,
)
