package com.fentazo.sadecekurye.bugun

/** How a failed load of the day's list ends: sent back to sign in, taken back by the centre, or retried. */
enum class FiniteErrorKind {
    Forced,
    ReclaimedByCenter,
    Retryable,
}

/** A failure that already knows how the day screen must end. */
class FiniteCourierException(val kind: FiniteErrorKind, message: String? = null) : Exception(message)

/** The HTTP statuses the day screen tells apart; any other code is Other. */
enum class HttpStatusCode(val code: Int) {
    Unauthorized(401),
    Forbidden(403),
    Other(0);

    companion object {
        fun of(code: Int): HttpStatusCode = values().firstOrNull { it.code == code && it != Other } ?: Other
    }
}

/** An HTTP failure of a courier call, with its status. */
class KHttpException(val status: HttpStatusCode, message: String?) : Exception(message)
