/*
 * Applies to specs whose required network type is 5. It is violated unless the network is both
 * connected and metered.
 */
package constraints

import androidx.navigation.f0_2
import app.adapter.WorkSpec
import network.NetworkState
import work.Logger

class NetworkMeteredController(tracker: f0_2) : ConstraintController(tracker) {

    @JvmField
    val weight: Int = 7

    override fun getWeight(): Int {
        return weight
    }

    override fun isViolatedBy(value: Any?): Boolean {
        // Any value other than a NetworkState makes this cast throw.
        val state = value as NetworkState
        return !state.isConnected || !state.isMetered
    }

    override fun matchesWorkSpec(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiredNetworkType == 5
    }

    companion object {
        private val TAG: String = Logger.tagWithPrefix("NetworkMeteredCtrlr")
    }
}
