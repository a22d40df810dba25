package app.geometry

/**
 * Something that can tell the size an image should be loaded at, waiting for it when needed.
 */
interface SizeAware {
    suspend fun awaitSize(): Size2
}
