package domain.verification

import ru.cynetro.petrovich.data.remoteconfig.PinCodeFirebaseConfig
import validation3.NoParams

/** The length of the SMS code that confirms a coupon purchase, from the remote config. */
class BuyCouponConfig(private val pinCodeFirebaseConfig: PinCodeFirebaseConfig) {
    operator fun invoke(params: NoParams): Int = pinCodeFirebaseConfig.pinCodeLength
}
