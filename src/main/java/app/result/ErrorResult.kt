/*
 * A failed Result carrying a message and an optional status code, with value equality on both
 * fields.
 */
package app.result

class ErrorResult(val message: String, statusCode: Int? = null) : Result<Nothing>() {
    /** HTTP status of the failed call; null when no response came back. */
    val code: Int? = statusCode

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorResult) return false

        if (message != other.message) return false
        if (code != other.code) return false

        return true
    }

    override fun hashCode(): Int {
        var result: Int = message.hashCode()
        // A null code hashes as 0, so equal errors without a code still share a hash.
        result = 31 * result + (code?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Error(message=$message, code=$code)"
    }

}
