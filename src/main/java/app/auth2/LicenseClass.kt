package app.auth2

/** Driving licence class; YOK means none. [label] keys the saved draft, [apiValue] goes to the server. */
enum class LicenseClass(val label: String, val apiValue: String) {
    YOK("Yok", "None"),
    A("A", "A"),
    A1("A1", "A1"),
    A2("A2", "A2"),
    B("B", "B"),
}
