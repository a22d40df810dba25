/*
 * Holds the pickup and delivery coordinates, delivery window and insurance flag as a data class,
 * so equality, hashing and copy cover all six fields.
 */
package app.delivery

// -- Estimate input -----------------------------------------
data class EstimateInput(
  val pickupLatitude: Double,
  val pickupLongitude: Double,
  val deliveryLatitude: Double,
  val deliveryLongitude: Double,
  val deliveryWindow: String,
  val insured: Boolean,
) {
  /**
   * Only the text form is overridden, with its own labels; equality is unaffected, and the values
   * appear in declaration order.
   */
  override fun toString(): String =
    "TahminGirdisi(alisEnlem=$pickupLatitude, alisBoylam=$pickupLongitude, " +
      "teslimEnlem=$deliveryLatitude, teslimBoylam=$deliveryLongitude, " +
      "teslimPenceresi=$deliveryWindow, sigortali=$insured)"
}
