package app.result

class Success<out T>(val data: T) : Result<T>() {
    /** The same data under the name some callers read. */
    val value: T get() = data

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Success<*>) return false
        return data == other.data
    }

    override fun hashCode(): Int = data?.hashCode() ?: 0

    override fun toString(): String = "Success(data=$data)"
}
