package com.fentazo.sadecekurye.core.network.model

/**
 * What every API service call returns instead of the bare DTO (see network.ApiResultAdapter).
 * A call that reached the server carries its HTTP status in statusCode; a call that failed on the
 * way (no network, timeout) has statusCode null. success is true only for a 2xx answer, and value
 * may still be null then (an empty body), so callers check both.
 */
data class ApiResult<T>(
    val success: Boolean,
    val value: T? = null,
    val error: String? = null,
    val statusCode: Int? = null,
) {
    /** The same as value, under the name some callers read. */
    val data: T? get() = value

    /** The same as error, under the name some callers read. */
    val message: String? get() = error
}
