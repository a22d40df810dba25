package logging

import android.util.Log

/**
 * Writes log lines to android.util.Log under [tag]; the arguments, when a call passes any, are
 * joined with spaces (a Throwable's stack trace is added).
 */
class LogTree(private val tag: String) {
    fun log(vararg args: Any?) = write(Log.DEBUG, args)

    fun logVerbose(vararg args: Any?) = write(Log.VERBOSE, args)

    fun logTrace(vararg args: Any?) = write(Log.VERBOSE, args)

    fun logDebug(vararg args: Any?) = write(Log.DEBUG, args)

    fun logInfo(vararg args: Any?) = write(Log.INFO, args)

    fun logWarn(vararg args: Any?) = write(Log.WARN, args)

    fun logError(vararg args: Any?) = write(Log.ERROR, args)

    fun logFatal(vararg args: Any?) = write(Log.ASSERT, args)

    fun error(vararg args: Any?) = write(Log.ERROR, args)

    private fun write(priority: Int, args: Array<out Any?>) {
        val error = args.lastOrNull() as? Throwable
        val text = args.filter { it !== error }.joinToString(" ")
        Log.println(priority, tag, if (error != null) text + "\n" + Log.getStackTraceString(error) else text)
    }
}
