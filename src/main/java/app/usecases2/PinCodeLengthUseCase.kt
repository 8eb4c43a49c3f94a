/*
 * Reads the PIN length from the remote config key cardConfirmPincodeLength on every call; a zero
 * or negative value falls back to 4.
 */
package app.usecases2

import ru.cynetro.petrovich.data.remoteconfig.PinCodeFirebaseConfig
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import validation3.NoParams

class PinCodeLengthUseCase(
    val pinCodeFirebaseConfig: PinCodeFirebaseConfig
) : UseCaseUnary<NoParams, Int>() {
    override suspend fun execute(params: NoParams): Int = pinCodeFirebaseConfig.appConfig
        .getLong("cardConfirmPincodeLength").toInt().let { if (it > 0) it else 4 }
}
