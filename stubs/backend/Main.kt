// Starts the back-end replacement (Backend.kt, Hubs.kt) on 127.0.0.1 and prints its base URL; the app reads
// that URL from the JVM system property `sadecekurye.backend`. An optional first argument fixes the port.
package stubs.backend

fun main(args: Array<String>) {
    val backend = Backend(args.firstOrNull()?.toIntOrNull() ?: 0)
    println(backend.start())
    Runtime.getRuntime().addShutdownHook(Thread { backend.shutdown() })
    Thread.currentThread().join()
}
