/*
 * Models the phone-number input of the cart coupon flow. Each editing, loading or error state
 * carries the typed number, so the number is kept across changes between them.
 */
package app.profile

sealed interface CartCouponState {

    sealed interface PhoneNumberState : CartCouponState {
        val number: String

        data class Edit(override val number: String) : PhoneNumberState
        data class Loading(override val number: String) : PhoneNumberState
        /**
         * This state keeps the number together with the message to show.
         */
        data class Error(override val number: String, val message: String) : PhoneNumberState
    }

    data object None : CartCouponState
}
