/*
 * Collects upstream through one of three collectors picked by kind, each given transform and the
 * downstream collector. Kind 1 treats an AbortFlowException from its own collector as a normal end
 * and lets any other abort propagate. Kind 0 and all other kinds just collect.
 */
package flow

import flowinternal.AbortFlowException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

class TransformFlow(
    val upstream: Flow<Any?>,
    val transform: Function3<Any?, Any?, Any?, Any?>,
    val kind: Int,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (this@TransformFlow.kind) {
            0 -> {
                upstream.collect(AccumulatorCollector(kotlin.jvm.internal.b0_2(), collector, transform))
            }

            1 -> {
                val safeCollector = TransformCollector(transform, collector)
                try {
                    upstream.collect(safeCollector)
                } catch (e: AbortFlowException) {
                    // 只处理本收集器抛出的中止，其余继续抛出
                    if (e.owner !== safeCollector) {
                        throw e
                    }
                    // After swallowing its own abort, the flow still throws if the coroutine was
                    // cancelled.
                    coroutineContext.ensureActive()
                }
            }

            else -> {
                val transformCollector = TransformCollector(collector, transform)
                upstream.collect(transformCollector)
            }
        }
    }
}
