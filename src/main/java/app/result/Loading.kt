package app.result

/** No data yet; callers leave their state as it is. */
object Loading : Result<Nothing>() {
    override fun toString(): String = "Loading"
}
