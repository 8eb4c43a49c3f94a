package ru.cynetro.petrovich.cart.presentation.checkout.pickup.map

/**
 * Same last-location lookup as requestUserLocation; only the result's second flag differs, false
 * here.
 */
private suspend fun CheckoutZalmeRoViewModel.findUserLocation(): CheckoutZalmeRoUserLocationResult {
    val geoPoint = locationProvider.getLastLocation()
    return CheckoutZalmeRoUserLocationResult(geoPoint, false)
}
