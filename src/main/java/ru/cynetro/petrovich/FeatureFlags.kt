/*
 * Each check asks the injected remote config for one boolean by its key. The class keeps no copy,
 * so every call reads the config again.
 */
package ru.cynetro.petrovich

import ru.cynetro.petrovich.data.remoteconfig.common.AppConfig
import javax.inject.Inject

/** The old screens' switches, read from the remote config. */
class FeatureFlags @Inject constructor(private val appConfig: AppConfig) {

    fun isFenvaLinEnabled(): Boolean = appConfig.getBoolean(FENVA_LIN_ENABLED)

    fun isPushEnabled(): Boolean = appConfig.getBoolean(PUSH_ENABLED)

    fun isNavigationEnabled(): Boolean = appConfig.getBoolean(NAVIGATION_ENABLED)

    companion object {
        private const val FENVA_LIN_ENABLED = "fenvaLinEnabled"
        private const val PUSH_ENABLED = "pushEnabled"
        // The config entry is matched by this string, not by the constant's name.
        private const val NAVIGATION_ENABLED = "warehouseNavigationEnabled"
    }
}
