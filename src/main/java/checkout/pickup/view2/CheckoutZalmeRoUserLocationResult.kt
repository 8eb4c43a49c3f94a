/*
 * Pairs an optional user geo point with the isNeedMove flag.
 */
package checkout.pickup.view2

data class CheckoutZalmeRoUserLocationResult(val geoPoint: ru.cynetro.petrovich.commoncore.data.model.GeoPoint?, val isNeedMove: Boolean)
