package app.ui.components

/** Direction of a road stripe: across (yatay) or down (dikey). */
enum class Orientation {
    Yatay,
    Dikey,
}
