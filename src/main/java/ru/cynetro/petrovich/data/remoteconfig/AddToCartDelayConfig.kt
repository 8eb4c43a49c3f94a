/*
 * Turns a remote boolean flag into a cart delay of 500 ms when "timeout_cart_enabled" is true,
 * otherwise 0. The flag is re-read on every access.
 */
package ru.cynetro.petrovich.data.remoteconfig

import ru.cynetro.petrovich.data.remoteconfig.common.AppConfig

class AddToCartDelayConfig(private val appConfig: AppConfig) {

    val cartTimeout: Long get() = if (isTimeoutCartEnabled) DEFAULT_DELAY_IN_MS else 0L

    private val isTimeoutCartEnabled
        get() = appConfig.getBoolean(TIMEOUT_CART_ENABLED)

    companion object {

        private const val DEFAULT_DELAY_IN_MS = 500L

        private const val TIMEOUT_CART_ENABLED = "timeout_cart_enabled"

    }
}
