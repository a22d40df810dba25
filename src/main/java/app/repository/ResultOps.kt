package app.repository

import app.result.ErrorResult
import app.result.Loading
import app.result.Result
import app.result.Success

/** The same result with its data changed by [transform]; errors and Loading pass through. */
internal inline fun <T, R> Result<T>.map(transform: (T) -> R): Result<R> = when (this) {
    is Success -> Success(transform(data))
    is ErrorResult -> this
    is Loading -> Loading
}

/** [onSuccess] with the data, else [onError] with the error (or Loading). */
internal inline fun <T, R> Result<T>.fold(onSuccess: (T) -> R, onError: (Result<Nothing>) -> R): R = when (this) {
    is Success -> onSuccess(data)
    is ErrorResult -> onError(this)
    is Loading -> onError(this)
}
