package logging

/**
 * The app's log, one for the whole app: every line goes to android.util.Log under the tag
 * "SadeceKurye". The recovered code reaches it under several names (Timber, PoolHolder,
 * SharedUtils' log functions, AppLog); those callers import it under their name.
 */
object Logger {
    val instance = LogTree("SadeceKurye")
    val tree: LogTree get() = instance
    val sharedPool: LogTree get() = instance

    fun log(vararg args: Any?) = instance.log(*args)

    fun logVerbose(vararg args: Any?) = instance.logVerbose(*args)

    fun logTrace(vararg args: Any?) = instance.logTrace(*args)

    fun logDebug(vararg args: Any?) = instance.logDebug(*args)

    fun logInfo(vararg args: Any?) = instance.logInfo(*args)

    fun logWarn(vararg args: Any?) = instance.logWarn(*args)

    fun logError(vararg args: Any?) = instance.logError(*args)

    fun logFatal(vararg args: Any?) = instance.logFatal(*args)

    /** An error with its stack trace (Timber-style). */
    fun e(error: Throwable) = instance.logError(error)
}
