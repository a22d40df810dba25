/*
 * An RxJava error consumer that discards every Throwable it receives.
 */
package app.signalr

import io.reactivex.rxjava3.functions.Consumer

internal object ErrorIgnoringConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Errors are ignored.
    }
}
