/*
 * Layout modifier that lets a suspending caller wait for the size a composable may take. Each
 * measure pass stores the incoming constraints and wakes the coroutine parked in awaitSize, which
 * then turns the maximum width and height into a Size2. Only one waiter is kept in pendingWait at
 * a time. A later caller takes its place and resumes the earlier one once it is itself resumed.
 */
package app.imageloader

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import app.adapter.checkSize
import app.geometry.FixedDimension
import app.geometry.Size2
import app.geometry.SizeAware
import app.geometry.UnspecifiedDimension
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class ConstraintAwareModifier: SizeAware, LayoutModifier {
    private var pendingWait: Continuation<Unit>? = null
    /**
     * Starts as fixed(0, 0), so awaitSize suspends until the first measure pass brings real
     * constraints.
     */
    private var constraints = Constraints.fixed(0, 0)

    override suspend fun awaitSize(): Size2 {
        // Zero constraints mean no measure pass yet: wait for one, then release any earlier waiter.
        if (constraints.isZero) {
            val prevWait = pendingWait
            suspendCoroutine { pendingWait = it }
            prevWait?.resume(Unit)
        }
        // A bounded maximum becomes a FixedDimension and an infinite one becomes
        // UnspecifiedDimension. For example, maxWidth 300 with an infinite maxHeight gives
        // Size2(FixedDimension(300), UnspecifiedDimension).
        return Size2(
            if (constraints.maxWidth != Constraints.Infinity) {
                constraints.maxWidth.checkSize()
                FixedDimension(constraints.maxWidth)
            } else UnspecifiedDimension,
            if (constraints.maxHeight != Constraints.Infinity) {
                constraints.maxHeight.checkSize()
                FixedDimension(constraints.maxHeight)
            } else UnspecifiedDimension
        )
    }

    fun updateConstraints(constraints: Constraints) {
        this.constraints = constraints
        // Zero constraints are stored but do not wake the waiter, because awaitSize would still
        // treat them as no measure pass.
        if (!constraints.isZero) {
            pendingWait?.resume(Unit)
            pendingWait = null
        }
    }

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        updateConstraints(constraints)
        // The child is measured with the same constraints and placed at the origin, so this
        // modifier only records the constraints and leaves the layout unchanged.
        val placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height) {
            placeable.placeRelative(0, 0)
        }
    }
}
