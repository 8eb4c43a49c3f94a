/*
 * Lists six verification modes as plain constants with no attached behaviour.
 */
package ru.cynetro.petrovich.verification.presentation.verification

enum class VerificationMode {
    START_FLOW,
    NOT_AUTHORIZED_PROFILE,
    ADD_TO_ESTIMATE,
    EDIT_PHONE,
    CART,
    ESTIMATES
}
