package provider

/** What the day's fuel estimate lacks: the distance driven today or the day's litre price. */
enum class MissingInput { DISTANCE, PRICE }
