/*
 * Applies to specs whose required network type is 4. It is violated unless the network is
 * connected and not roaming.
 */
package constraints

import androidx.navigation.f0_2
import app.adapter.WorkSpec
import network.NetworkState
import work.Logger

class NetworkNotRoamingController(tracker: f0_2) : ConstraintController(tracker) {

    @JvmField
    val weight: Int = 7

    override fun getWeight(): Int {
        return weight
    }

    override fun isViolatedBy(value: Any?): Boolean {
        val state = value as NetworkState
        // For example, a connected but roaming network gives true, so isConstrained reports true
        // for matching specs.
        return !state.isConnected || !state.isNotRoaming
    }

    override fun matchesWorkSpec(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiredNetworkType == 4
    }

    companion object {
        private val TAG: String = Logger.tagWithPrefix("NetworkNotRoamingCtrlr")
    }
}
