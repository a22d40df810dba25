package app.callbacks

/** How sending one location ended (LocationQueueSync.sendLocation). */
enum class SyncRepository {
    /** The server took it. */
    Basarili,

    /** No network, a timeout, or a 5xx/408/429 answer: keep it and try again later. */
    Gecici,

    /** The server refused it for good: drop it. */
    Kalici,
}
