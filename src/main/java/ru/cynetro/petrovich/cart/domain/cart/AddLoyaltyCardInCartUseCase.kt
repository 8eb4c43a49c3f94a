/*
 * Checks a loyalty card number with the validator before passing it to the lookup use case. An
 * invalid number fails as a parsed validation error and never reaches the lookup.
 */
package ru.cynetro.petrovich.cart.domain.cart

import app.usecases2.LoyaltyLookupUseCase
import app.validation4.SevenDigitValidator
import ru.cynetro.petrovich.commonmvvm.domain.ParsedErrorThrowable
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import app.network.error.ValidationErrors

class AddLoyaltyCardInCartUseCase(
    private val loyaltyCardNumberValidator: SevenDigitValidator,
    private val addLoyaltyCardUseCase: LoyaltyLookupUseCase
) : UseCaseUnary<String, Unit>() {

    override suspend fun execute(loyaltyCardNumber: String) {
        // A non-null validator result is treated as the field error and wrapped in a one-item
        // list. A null result lets execution continue.
        loyaltyCardNumberValidator.validate(loyaltyCardNumber, null)?.let {
            throw ParsedErrorThrowable(ValidationErrors(listOf(it)))
        }

        addLoyaltyCardUseCase.execute(loyaltyCardNumber)
    }
}
