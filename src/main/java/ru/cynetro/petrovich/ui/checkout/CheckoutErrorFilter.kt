package ru.cynetro.petrovich.ui.checkout

/** A step that shows a checkout error by itself (at its field) instead of the screen's line. */
interface CheckoutErrorFilter {
    /** True when the step has shown the error. */
    fun handleError(checkoutError: CheckoutError): Boolean = false
}
