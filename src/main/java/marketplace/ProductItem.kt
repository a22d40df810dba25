package marketplace

// ─── Data classes ─────────────────────────────────────────────────────────────

data class ProductItem(
    val id: String,
    val name: String,
    val description: String,
    val price: Double,
    val discountedPrice: Double?,
    val imageUrl: String?,
    val vendorName: String,
    val categoryId: String,
    val inStock: Boolean,
)
