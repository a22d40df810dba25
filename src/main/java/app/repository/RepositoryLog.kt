package app.repository

import android.util.Log

/** Logs a failed repository call as a warning under [tag]. */
internal fun logWarn(tag: String, message: String, error: Throwable?) {
    Log.w(tag, message, error)
}

/** Logs a failed repository call as an error; [message] is built only when called. */
internal inline fun logError(error: Throwable, message: () -> String) {
    Log.e("Repository", message(), error)
}
