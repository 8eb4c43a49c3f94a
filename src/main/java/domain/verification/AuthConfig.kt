package domain.verification

import ru.cynetro.petrovich.data.remoteconfig.PinCodeFirebaseConfig
import validation3.NoParams

/** The length of the sign-in SMS code, from the remote config. */
class AuthConfig(private val pinCodeFirebaseConfig: PinCodeFirebaseConfig) {
    operator fun invoke(params: NoParams): Int = pinCodeFirebaseConfig.pinCodeLength
}
