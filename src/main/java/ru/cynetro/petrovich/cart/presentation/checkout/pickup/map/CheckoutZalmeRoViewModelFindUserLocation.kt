/*
 * Loads the last known device location into userLocationStream through launchLoadData and marks
 * the result with false.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.pickup.map

import checkout.pickup.view2.CheckoutZalmeRoUserLocationResult
import checkout.pickup.view2.CheckoutZalmeRoViewModel

fun CheckoutZalmeRoViewModel.findUserLocation() = launchLoadData(userLocationStream, true) {
    val geoPoint = locationProvider.getLastLocation()
    CheckoutZalmeRoUserLocationResult(geoPoint, false)
}
