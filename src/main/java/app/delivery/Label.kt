package app.delivery

/**
 * Tags the customer can add to a rating: praise for a good delivery, complaints for a poor one
 * (the rating screen offers the complaints for 1–3 stars).
 */
enum class Label(val label: String, val isPositive: Boolean) {
    Hizli("Hızlı", true),
    Kibar("Kibar", true),
    Ozenli("Özenli", true),
    GecKaldi("Geç kaldı", false),
    Kaba("Kaba", false),
    PaketHasarli("Paket hasarlı", false);

    companion object {
        /** Every tag, in declaration order. */
        val all: List<Label> get() = entries
    }
}
