package app.delivery

/** Package sizes the customer picks from; the label and its detail go into the order's description. */
enum class PackageSize(val label: String, val detail: String) {
    Zarf("Zarf", "Evrak"),
    Kucuk("Küçük", "2 kg"),
    Orta("Orta", "5 kg"),
    Buyuk("Büyük", "10 kg");

    /** The label, as the package screen names it. */
    val title: String get() = label

    /** The detail, as the package screen names it. */
    val description: String get() = detail
}
