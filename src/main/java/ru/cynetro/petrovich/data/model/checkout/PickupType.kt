/*
 * Lists the two pickup kinds used in checkout, BASE and PICKUP_POINT.
 */
package ru.cynetro.petrovich.data.model.checkout

enum class PickupType {
    BASE, PICKUP_POINT
}
