package app.auth2

/**
 * Vehicle a courier applies with. [label] is shown on the form and keys the saved draft;
 * [apiValue] is sent to the server. The licence classes offered follow the declaration order
 * (see licenseClassDropdown): bicycles need no licence, motorcycles A/A1/A2, cars and vans B.
 */
enum class VehicleType(val label: String, val apiValue: String) {
    BISIKLET("Bisiklet", "Bicycle"),
    MOTOSIKLET("Motosiklet", "Motorcycle"),
    OTOMOBIL("Otomobil", "Car"),
    PANELVAN("Panelvan", "Van"),
}

/** The name the vehicle buttons use for [VehicleType]. */
typealias VehicleOption = VehicleType
