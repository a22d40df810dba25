/*
 * Base for work constraints: a subclass says which WorkSpecs it applies to and how a tracker value
 * breaks it, and isConstrained joins the two.
 */
package constraints

import androidx.navigation.f0_2
import app.adapter.WorkSpec
import app.coroutines2.SuspendTaskLambda
import flow.ChannelFlow
import kotlinx.coroutines.channels.BufferOverflow
import work.Constraints2
import kotlin.coroutines.EmptyCoroutineContext

abstract class ConstraintController(
    val tracker: f0_2,
) : Constraint {

    abstract fun getWeight(): Int

    abstract fun isViolatedBy(value: Any?): Boolean

    final override fun isConstrained(workSpec: WorkSpec): Boolean {
        // The tracker call runs only when the spec matches, because && short-circuits.
        return this.matchesWorkSpec(workSpec) && isViolatedBy(tracker.c())
    }

    final override fun track(constraints: Constraints2): ChannelFlow {
        return ChannelFlow(SuspendTaskLambda(this, null, 16), EmptyCoroutineContext, -2, BufferOverflow.SUSPEND)
    }
}
