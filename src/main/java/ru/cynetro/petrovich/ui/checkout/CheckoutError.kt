package ru.cynetro.petrovich.ui.checkout

import ru.cynetro.petrovich.R

/** What a checkout step lacks to go on, with the line shown for it. */
enum class CheckoutError(val messageResId: Int) {
    TYPE(R.string.checkout_error_type),
    ADDRESS_EMPTY(R.string.checkout_error_address_empty),
    DATE_EMPTY(R.string.checkout_error_date_empty),
    BASE_EMPTY(R.string.checkout_error_base_empty),
    LIFTING_STAGE_EMPTY(R.string.service_validation_error),
    PAYMENT_TYPE_EMPTY(R.string.checkout_error_payment_type_empty),
    CONTACT_EMPTY(R.string.checkout_error_contact_empty)
}
