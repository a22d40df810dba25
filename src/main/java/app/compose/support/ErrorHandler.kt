/*
 * Sets the shared boolean ref on every call and ignores both the collector and the throwable.
 */
package app.compose.support

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class ErrorHandler(val flag: Ref.BooleanRef) {
    suspend operator fun invoke(collector: FlowCollector<*>, throwable: Throwable?) {
        flag.element = true
    }
}
