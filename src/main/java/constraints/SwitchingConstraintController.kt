/*
 * Covers several constraints in one class, chosen by phase. matchesWorkSpec picks the WorkSpec
 * flag or network type for that phase. isViolatedBy treats the tracker value as a NetworkState in
 * phases 2 and 3, and otherwise as a Boolean that must be true.
 */
package constraints

import android.os.Build
import androidx.navigation.f0_2
import app.adapter.WorkSpec
import network.NetworkState
import trackers.ChargingTracker

class SwitchingConstraintController : ConstraintController {

    @JvmField
    val phase: Int

    @JvmField
    val weight: Int

    constructor(tracker: f0_2, phase: Int) : super(tracker) {
        this.phase = phase
        // Phases 2 and 3 weigh 7, phase 4 weighs 9, and any other phase, such as 0, weighs 6.
        weight = when (phase) {
            2 -> 7
            3 -> 7
            4 -> 9
            else -> 6
        }
    }

    /**
     * This constructor fixes phase 1, the battery-not-low check, at weight 5.
     */
    constructor(tracker: ChargingTracker) : super(tracker) {
        phase = 1
        weight = 5
    }

    public override fun getWeight(): Int {
        return weight
    }

    public override fun isViolatedBy(state: Any?): Boolean {
        return when (phase) {
            2 -> !(state as NetworkState).isConnected || !state.isValidated
            3 -> !(state as NetworkState).isConnected || state.isMetered
            else -> !(state as Boolean)
        }
    }

    override fun matchesWorkSpec(workSpec: WorkSpec): Boolean {
        return when (this.phase) {
            0 -> workSpec.constraints.requiresCharging
            1 -> workSpec.constraints.requiresBatteryNotLow
            2 -> workSpec.constraints.requiredNetworkType == 2
            3 -> {
                val networkType = workSpec.constraints.requiredNetworkType
                networkType == 3 || (Build.VERSION.SDK_INT >= 30 && networkType == 6)
            }
            else -> workSpec.constraints.requiresStorageNotLow
        }
    }
}
