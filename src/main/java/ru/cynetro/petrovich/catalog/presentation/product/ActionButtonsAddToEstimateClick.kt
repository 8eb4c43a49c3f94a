/*
 * Handles the add-to-estimate icon button, and branches on whether the view model reports the user
 * as authorized.
 */
package ru.cynetro.petrovich.catalog.presentation.product

class ActionButtonsAddToEstimateClick(private val fragment: ProductFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.getViewModel().isAuthorized()) {
            fragment.getViewModel().onButtonWithIconAddToEstimateClick().let { loader ->
                fragment.getViewModel().launchLoadData(fragment.getViewModel().mutableQuantityEvent, true, loader)
            }
        } else {
            // An unauthorized user gets no request; the only effect is Unit emitted on the refresh
            // event.
            fragment.getViewModel().mutableRefreshEvent.value = Unit
        }
    }
}
