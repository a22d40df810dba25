/*
 * Holds an order's tracking number, status and drop-off address, with equality and hashing over
 * all three strings, so snapshots with identical fields compare equal.
 */
package app.order

class ActiveOrderSnapshot(
    val trackingNumber: String,
    val status: String,
    val dropoffAddress: String,
) {

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActiveOrderSnapshot) return false
        if (trackingNumber != other.trackingNumber) return false
        if (status != other.status) return false
        return dropoffAddress == other.dropoffAddress
    }

    public override fun hashCode(): Int {
        // Folds the three field hashes with multiplier 31, in the same order that equals compares
        // them.
        return 31 * (31 * trackingNumber.hashCode() + status.hashCode()) + dropoffAddress.hashCode()
    }

    public override fun toString(): String {
        return "ActiveOrderSnapshot(trackingNumber=$trackingNumber, status=$status, dropoffAddress=$dropoffAddress)"
    }
}
