/*
 * Enumerates the five modes a sign-up screen can run in.
 */
package ru.cynetro.petrovich.auth.presentation.signup

enum class SignUpMode {

    START_FLOW,
    NOT_AUTHORIZED_PROFILE,
    ADD_TO_ESTIMATE,
    CART,
    ESTIMATES
}
