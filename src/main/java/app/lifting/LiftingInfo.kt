/*
 * Holds lifting limit data: a maximum value, a time format and product groups.
 */
package app.lifting

class LiftingInfo(
    errorText: String,
    val maxLiftingValue: Double?,
    val liftingTimeFormat: String,
    liftingLimits: ArrayList<ProductGroup>
) {
  val liftingLimits: List<ProductGroup> = liftingLimits
}
