/*
 * Five fixed sign-in modes, whose ordinals follow their declaration order.
 */
package ru.cynetro.petrovich.profile.presentation.signin

enum class SignInMode {

    START_FLOW,
    NOT_AUTHORIZED_PROFILE,
    ADD_TO_ESTIMATE,
    CART,
    ESTIMATES;

}
