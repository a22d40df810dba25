package network

import com.fentazo.sadecekurye.core.network.model.ApiResult
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Retrofit call adapter for service methods that return ApiResult<T>: the body is decoded as T by
 * the converter, and every outcome becomes an ApiResult instead of an exception. A 2xx answer gives
 * success with the decoded value; any other status gives a failure with the server's error text
 * (the `error`, `message`, `title` or `detail` field of a JSON error body, else the HTTP message)
 * and the status code; a transport failure gives a failure with no status code.
 */
class ApiResultAdapter(private val json: Json) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Suspend methods reach the factory as Call<ApiResult<T>>.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val resultType = getParameterUpperBound(0, returnType)
        if (getRawType(resultType) != ApiResult::class.java || resultType !is ParameterizedType) return null
        val valueType = getParameterUpperBound(0, resultType)
        return ResultCallAdapter<Any?>(valueType, json)
    }

    private class ResultCallAdapter<T>(
        private val valueType: Type,
        private val json: Json,
    ) : CallAdapter<T, Call<ApiResult<T>>> {
        override fun responseType(): Type = valueType

        override fun adapt(call: Call<T>): Call<ApiResult<T>> = ResultCall(call, valueType, json)
    }

    private class ResultCall<T>(
        private val delegate: Call<T>,
        private val valueType: Type,
        private val json: Json,
    ) : Call<ApiResult<T>> {

        override fun enqueue(callback: Callback<ApiResult<T>>) {
            delegate.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    callback.onResponse(this@ResultCall, Response.success(toResult(response)))
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    callback.onResponse(this@ResultCall, Response.success(failure(t)))
                }
            })
        }

        override fun execute(): Response<ApiResult<T>> =
            try {
                Response.success(toResult(delegate.execute()))
            } catch (e: IOException) {
                Response.success(failure(e))
            }

        @Suppress("UNCHECKED_CAST")
        private fun toResult(response: Response<T>): ApiResult<T> {
            val code = response.code()
            if (response.isSuccessful) {
                // An empty answer to a call that returns Unit still counts as a value.
                val body = response.body() ?: if (valueType == Unit::class.java) Unit as T else null
                return ApiResult(success = true, value = body, error = null, statusCode = code)
            }
            val text = errorText(response.errorBody()) ?: response.message().ifBlank { "HTTP $code" }
            return ApiResult(success = false, value = null, error = text, statusCode = code)
        }

        private fun errorText(body: ResponseBody?): String? {
            val raw = runCatching { body?.string() }.getOrNull()?.trim()
            if (raw.isNullOrEmpty()) return null
            val obj: JsonObject = runCatching { json.parseToJsonElement(raw).jsonObject }.getOrNull()
                ?: return raw.takeIf { it.length <= 200 }
            for (key in listOf("error", "message", "title", "detail")) {
                val value = obj[key] as? JsonPrimitive ?: continue
                if (value.isString && value.content.isNotBlank()) return value.content
            }
            return null
        }

        private fun failure(t: Throwable): ApiResult<T> =
            ApiResult(success = false, value = null, error = t.message ?: t.javaClass.simpleName, statusCode = null)

        override fun clone(): Call<ApiResult<T>> = ResultCall(delegate.clone(), valueType, json)

        override fun isExecuted(): Boolean = delegate.isExecuted

        override fun cancel() = delegate.cancel()

        override fun isCanceled(): Boolean = delegate.isCanceled

        override fun request(): Request = delegate.request()

        override fun timeout(): Timeout = delegate.timeout()
    }
}
