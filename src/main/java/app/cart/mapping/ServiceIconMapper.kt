/*
 * Maps a checkout service type to its icon. A null type gets the base icon.
 */
package app.cart.mapping

import ru.cynetro.petrovich.R

import ru.cynetro.petrovich.commoncore.data.model.delivery.CheckoutServiceType

/**
 * Because null and every listed enum value have a branch and there is no else, adding a
 * CheckoutServiceType value requires a branch here.
 */
fun CheckoutServiceType?.getServiceIconRes(): Int = when (this) {
    // A null type means there is no specific service, so the base icon is used.
    null -> R.drawable.ic_service_icon_base
    // Paid lifting and free lifting share one icon.
    CheckoutServiceType.LIFTING,
    CheckoutServiceType.SERVICE_FREE_LIFTING -> R.drawable.ic_service_icon_lifting
    CheckoutServiceType.UNLOADING -> R.drawable.ic_service_icon_unloading
    CheckoutServiceType.MANIPULATOR -> R.drawable.ic_service_icon_manipulator
    CheckoutServiceType.GARBAGE_REMOVAL -> R.drawable.ic_service_icon_garbage_removal
    CheckoutServiceType.SAWING -> R.drawable.ic_service_icon_sawing
    CheckoutServiceType.COLORING -> R.drawable.ic_service_icon_coloring
    CheckoutServiceType.MOUNTING -> R.drawable.ic_service_icon_mounting
    CheckoutServiceType.RENT -> R.drawable.ic_service_icon_rent
    CheckoutServiceType.RETURN -> R.drawable.ic_service_icon_return
}
