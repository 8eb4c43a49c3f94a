/*
 * Does the same as findUserLocation, but marks the last known location with true, so consumers can
 * tell the two calls apart.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.pickup.map

import checkout.pickup.view2.CheckoutZalmeRoUserLocationResult
import checkout.pickup.view2.CheckoutZalmeRoViewModel

fun CheckoutZalmeRoViewModel.requestUserLocation() = launchLoadData(userLocationStream, true) {
    val geoPoint = locationProvider.getLastLocation()
    CheckoutZalmeRoUserLocationResult(geoPoint, true)
}
