/*
 * Loads the default checkout contact by running its use case without parameters.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.contact.auth.details

import contacts.checkout.CheckoutContactViewModel
import validation3.NoParams

internal suspend inline fun CheckoutContactViewModel.loadData() =
    loadDefaultContactForCheckoutUseCase.execute(NoParams)
