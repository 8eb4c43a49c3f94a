/*
 * Requests the supply-notification check for the current product and loads its result into the
 * notify event.
 */
package ru.cynetro.petrovich.catalog.presentation.product

class ActionButtonsSupplyNotificationAction(private val fragment: ProductFragment) : () -> Unit {
    override fun invoke() {
        fragment.getViewModel().launchLoadData(fragment.getViewModel().mutableNotifyEvent, true, fragment.getViewModel().checkSupplyNotificationRequested(fragment.getViewModel().productId))
    }
}
