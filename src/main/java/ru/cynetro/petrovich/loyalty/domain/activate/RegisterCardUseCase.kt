/*
 * Registers a loyalty card by passing every Params field to the repository and reading back a list
 * of warnings. An empty list means success; any warning turns the call into a thrown
 * ParsedErrorThrowable wrapping a ServerError, so callers see registration warnings as failures.
 */
package ru.cynetro.petrovich.loyalty.domain.activate

import util.result.ErrorDetails
import app.network.error.ServerError
import app.loyalty.LoyaltyRepository
import ru.cynetro.petrovich.commonmvvm.domain.ParsedErrorThrowable
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

/**
 * Register card
 */
class RegisterCardUseCase(
  private val loyaltyRepository: LoyaltyRepository
) : UseCaseUnary<RegisterCardUseCase.Params, Unit>() {

  override suspend fun execute(params: Params) {
    registerCard(params)
  }

  private suspend fun registerCard(params: Params) {
    val warnings = loyaltyRepository.registerCard(
      cardNumber = params.cardNumber,
      email = params.email,
      phone = params.phone,
      firstName = params.firstName,
      lastName = params.lastName,
      patronymicName = params.patronymicName,
      birthday = params.birthday,
      isSubscribe = params.isSubscribe
    )
    // Any returned warning is reported as a server error
    if (warnings.isNotEmpty()) {
      // The first warning supplies both the main and the snackbar message, while every warning
      // becomes an ErrorDetails entry; for example, two warnings give the first one's text as the
      // message and two error entries.
      val warningMessage = warnings.first().message
      throw ParsedErrorThrowable(
        ServerError.Factory.create(
          message = warningMessage,
          snackbarMessage = warningMessage,
          errors = warnings.map { warning ->
            ErrorDetails(
              field = warning.field,
              title = warning.message
            )
          }
        )
      )
    }
  }

  /**
   * Register card params
   */
  data class Params(
    val cardNumber: String,
    val email: String,
    val phone: String,
    val firstName: String,
    val lastName: String,
    val patronymicName: String,
    val birthday: String,
    val isSubscribe: Boolean
  )
}
