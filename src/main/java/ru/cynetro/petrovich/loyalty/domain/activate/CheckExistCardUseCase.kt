/*
 * Checks during card activation that the given card number is not already registered. execute asks
 * the repository and returns normally if the card is free; otherwise it throws a
 * ParsedErrorThrowable holding one validation error bound to the loyalty card number field, so the
 * error can be shown against that input.
 */
package ru.cynetro.petrovich.loyalty.domain.activate

import app.network.error.ValidatedFieldError
import app.network.error.ValidationErrors
import app.loyalty.LoyaltyRepository
import app.resources.ResourceProvider
import ru.cynetro.petrovich.commonmvvm.domain.ParsedErrorThrowable
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.loyalty.R
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.FbAmValidatedErrorType

/**
 * Check that the card does not exist yet
 */
class CheckExistCardUseCase(
  private val loyaltyRepository: LoyaltyRepository,
  private val resourcesRepository: ResourceProvider
) : UseCaseUnary<CheckExistCardUseCase.CheckExistCardParams, Unit>() {

  override suspend fun execute(params: CheckExistCardParams) {
    checkCard(cardNumber = params.cardNumber)
  }

  /**
   * Throws a validation error for the card number field if the card already exists
   *
   * @param cardNumber
   */
  private suspend fun checkCard(cardNumber: String) {
    // The message is read from string resources only when the card is registered, and the error
    // type marks the field as incorrect.
    if (loyaltyRepository.isCardRegistered(cardNumber)) {
      throw ParsedErrorThrowable(
        ValidationErrors(
          errors = listOf(
            ValidatedFieldError(
              field = ValidatedFields.LOYALTY_CARD_NUMBER,
              message = resourcesRepository.getString(R.string.loyalty_card_exists_error),
              errorType = FbAmValidatedErrorType.FIELD_INCORRECT_TYPE
            )
          )
        )
      )
    }
  }

  class CheckExistCardParams(
    val cardNumber: String
  )
}
