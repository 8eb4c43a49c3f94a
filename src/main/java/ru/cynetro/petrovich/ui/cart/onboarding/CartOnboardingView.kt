/*
 * Lets the onboarding presenter hand its view the pages to show, in order.
 */
package ru.cynetro.petrovich.ui.cart.onboarding

interface CartOnboardingView {
    fun showTypes(types: ArrayList<CartOnboardingType>)
}
