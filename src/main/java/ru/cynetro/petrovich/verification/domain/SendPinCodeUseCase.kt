/*
 * Asks the verification repository to send a verification code to the given phone for the given
 * verification target.
 */
package ru.cynetro.petrovich.verification.domain

import session.VerificationRepository
import ru.cynetro.petrovich.commoncore.data.model.Phone
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.verification.data.model.VerificationTarget

class SendPinCodeUseCase(
    private val verificationRepository: VerificationRepository
) : UseCaseUnary<SendPinCodeUseCase.Params, Unit>() {

    /**
     * Whatever the repository call returns is discarded, and the use case yields Unit.
     */
    override suspend fun execute(params: Params) {
        verificationRepository.sendVerificationCode(params.requestTarget, params.phone)
    }
    data class Params(val requestTarget: VerificationTarget, val phone: Phone)
}
