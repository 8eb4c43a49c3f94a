/*
 * Checks a pin code with the verification repository and returns the pin the caller passed in. If
 * the response marks the pin as invalid, it throws a ParsedErrorThrowable built from the server's
 * message instead.
 */
package ru.cynetro.petrovich.verification.domain

import app.network.error.ServerError
import util.result.ErrorDetails
import ru.cynetro.petrovich.commoncore.data.model.Phone
import ru.cynetro.petrovich.commonmvvm.domain.ParsedErrorThrowable
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.verification.data.model.VerificationTarget
import session.VerificationRepository

class ValidatePinCodeUseCase(private val verificationRepository: VerificationRepository) :
  UseCaseUnary<ValidatePinCodeUseCase.Params, String>() {

  override suspend fun execute(params: Params): String {
    val checkPinCodeData =
      verificationRepository.checkVerificationCode(
        params.requestTarget,
        params.phone,
        params.pinCode
      )
    // No exception is thrown when the pinCode block is null or isValid is true or null, so in
    // those cases the pin is returned.
    checkPinCodeData.pinCode?.apply {
      // todo: should handle isValid == null?
      if (isValid == false) {
        // The server message serves as both the error text and the snackbar text. The detail is
        // keyed to the first PIN_CODE field name, so the error points at the pin input.
        throw ParsedErrorThrowable(
          error = ServerError.Factory.create(
            message = message,
            snackbarMessage = message,
            errors = listOf(ErrorDetails(ValidatedFields.PIN_CODE.fields[0], message))
          )
        )
      }
    }
    // The caller's own pin is echoed back, not a value from the response.
    return params.pinCode
  }

  data class Params(
      val requestTarget: VerificationTarget,
      val phone: Phone,
      val pinCode: String
  )
}
