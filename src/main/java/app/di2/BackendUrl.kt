package app.di2

/**
 * The one place that reads the back-end setting: the JVM system property `sadecekurye.backend`
 * (for example `http://127.0.0.1:8080/`). When it is set, every REST base URL and every SignalR hub
 * URL of the app points at that back end; when it is not set, each URL stays as its caller gives
 * it.
 */
object BackendUrl {
    const val PROPERTY = "sadecekurye.backend"

    /** The back end from the setting, always ending in '/', or null when it is not set. */
    fun backend(): String? {
        val value = System.getProperty(PROPERTY)?.trim()
        if (value.isNullOrEmpty()) return null
        return if (value.endsWith("/")) value else "$value/"
    }

    /** A Retrofit base URL: the back end when set, else [defaultUrl]. */
    fun rest(defaultUrl: String): String = backend() ?: defaultUrl

    /** A hub URL: the back end followed by [path] (such as `hubs/chat`) when set, else [defaultUrl]. */
    fun hub(defaultUrl: String, path: String): String = backend()?.let { it + path } ?: defaultUrl
}
