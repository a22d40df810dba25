package app.delivery

/** One row of the price breakdown; [yogunlukMu] marks the surge row, which has an info button. */
data class KirilimSatiri(
    val key: String,
    val etiket: String,
    val tutar: Double,
    val yogunlukMu: Boolean,
)
