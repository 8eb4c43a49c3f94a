/*
 * Resolves the cart A/B test group on each access and derives two display flags from it. Release
 * builds always read the remote parameter. Other builds use the debug repository's local group
 * when a local variant is enabled there, and the remote value otherwise.
 */
package ru.cynetro.petrovich.data.remoteconfig.abtest.cart

import ru.cynetro.petrovich.subfeatureanalitics.BuildConfig
import ru.cynetro.petrovich.data.remoteconfig.common.AppConfig
import ru.cynetro.petrovich.data.repository.DebugRepository

class CartTestConfig(private val appConfig: AppConfig, private val debugRepository: DebugRepository) {

    private val cartTestGroup: CartTestGroups
        get() {
            val group = if (BuildConfig.BUILD_TYPE == "release") {
                appConfig.getString(TEST_PARAM_NAME)
            } else {
                if (debugRepository.isAbTestLocalVariant()) {
                    debugRepository.getAbTestLocalGroup()
                } else {
                    appConfig.getString(TEST_PARAM_NAME)
                }
            }

            // Any unrecognised or empty string maps to CONTROL. For example, "exp_2" enables both
            // flags, "exp_1" shows only the club card, and anything else shows neither.
            return when (group) {
                "exp_1" -> CartTestGroups.EXP_1
                "exp_2" -> CartTestGroups.EXP_2
                else -> CartTestGroups.CONTROL
            }
        }

    val isNeedShowClubCardInCart: Boolean
        get() = cartTestGroup !== CartTestGroups.CONTROL

    val isNeedShowPromos: Boolean
        get() = cartTestGroup == CartTestGroups.EXP_2

    companion object {
        private const val TEST_PARAM_NAME = "loyalty_card_in_basket"
    }
}
