/*
 * Sends a PIN code for changing the phone number. Only the phone is taken from params and
 * forwarded to SendPinCodeUseCase with the EDIT_PHONE target. Failures from execute are not caught
 * here and reach the caller.
 */
package verification.pincode

import app.usecases.SendCodeAction
import ru.cynetro.petrovich.verification.data.model.VerificationTarget
import ru.cynetro.petrovich.verification.domain.SendPinCodeUseCase

class EditPhonePinCodeSender(
    val sendPinCodeUseCase: SendPinCodeUseCase
) : SendCodeAction {

    override suspend fun sendCode(params: SendCodeAction.Params) {
        sendPinCodeUseCase.execute(
            SendPinCodeUseCase.Params(
                requestTarget = VerificationTarget.EDIT_PHONE,
                phone = params.phone
            )
        )
    }
}
