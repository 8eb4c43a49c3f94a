/*
 * Reads the PIN length from remote config on every access, narrowing the Long to Int. It falls
 * back to 4 when the value is zero or negative.
 */
package ru.cynetro.petrovich.data.remoteconfig

import ru.cynetro.petrovich.data.remoteconfig.common.AppConfig

class PinCodeFirebaseConfig(val appConfig: AppConfig) {

    val pinCodeLength: Int
        get() {
            val configValue = appConfig.getLong(PINCODE_LENGTH).toInt()
            return if (configValue > 0) configValue else DEFAULT_PINCODE_LENGTH
        }

    companion object {
        private const val DEFAULT_PINCODE_LENGTH = 4
        private const val PINCODE_LENGTH = "pincodeLength"
    }

}
