package provider

/** Documents that have run out, or the days until the next one does. */
data class DocumentStatus(
    val daysUntilNextExpiry: Int?,
    val expiredDocuments: List<String>,
)
