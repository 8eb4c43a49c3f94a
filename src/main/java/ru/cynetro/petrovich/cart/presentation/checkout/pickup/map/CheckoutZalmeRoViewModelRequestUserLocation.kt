package ru.cynetro.petrovich.cart.presentation.checkout.pickup.map

/**
 * Same last-location lookup as findUserLocation; only the result's second flag differs, true here.
 */
private suspend fun CheckoutZalmeRoViewModel.requestUserLocation(): CheckoutZalmeRoUserLocationResult {
    val geoPoint = locationProvider.getLastLocation()
    return CheckoutZalmeRoUserLocationResult(geoPoint, true)
}
