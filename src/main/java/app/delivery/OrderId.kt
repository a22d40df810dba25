/*
 * Order identifier holding an id string; toString prints only that value.
 */
package app.delivery

data class OrderId(val value: String) : OrderIdentifier {
    override fun toString(): String = "Siparis(id=$value)"
}
