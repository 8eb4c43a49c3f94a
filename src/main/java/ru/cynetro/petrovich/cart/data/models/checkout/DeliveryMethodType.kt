/*
 * Two constants that choose between delivery and pickup; they carry no data or behaviour.
 */
package ru.cynetro.petrovich.cart.data.models.checkout

enum class DeliveryMethodType {
    DELIVERY, PICKUP
}
