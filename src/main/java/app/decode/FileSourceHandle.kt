/*
 * Wraps an already opened buffered source as a Source whose accessors throw once it is closed.
 * Every access and the close itself are serialized on one lock, so close cannot interleave with a
 * read of the handle.
 */
package app.decode

import app.metadata.Metadata
import okio.BufferedSource
import okio.FileSystem
import okio.Path

/** A [Source] backed by an already opened buffered source. */
class FileSourceHandle(
    val closeable: BufferedSource?,
    override val fileSystem: FileSystem,
    override val metadata: Metadata?,
) : Source {

    var closed = false
    val lock = Any()

    override fun openSource(): Path? {
        synchronized(lock) {
            check(!closed) { "closed" }
            // Always null: this handle exposes data only through getCloseable.
            return null
        }
    }

    override fun getCloseable(): BufferedSource {
        synchronized(lock) {
            check(!closed) { "closed" }
            // Throws if the handle was built with a null source.
            return closeable!!
        }
    }

    override fun close() {
        synchronized(lock) {
            closed = true
            // Close quietly: runtime exceptions still propagate.
            try {
                closeable?.close()
            } catch (e: RuntimeException) {
                throw e
            } catch (_: Exception) {
            }
        }
    }
}
