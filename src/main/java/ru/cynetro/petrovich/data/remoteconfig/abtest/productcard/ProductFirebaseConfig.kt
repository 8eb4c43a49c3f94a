/*
 * Reads the product screen version from remote config on each access. It uses 1 whenever the
 * stored value is zero or negative.
 */
package ru.cynetro.petrovich.data.remoteconfig.abtest.productcard

import ru.cynetro.petrovich.data.remoteconfig.common.AppConfig

class ProductFirebaseConfig(private val appConfig: AppConfig) {

    val screenVersion: Long
        get() {
            val configVersion = appConfig.getLong(VERSION)
            return if (configVersion > 0) configVersion else DEFAULT_VERSION
        }

    companion object {
        private const val DEFAULT_VERSION = 1L
        private const val VERSION = "version"
    }
}
