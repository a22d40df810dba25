/*
 * Order identifier holding a tracking number; toString prints only that number.
 */
package app.delivery

data class TrackingNumber(val number: String) : OrderIdentifier {
    override fun toString(): String = "TakipNo(no=$number)"
}
