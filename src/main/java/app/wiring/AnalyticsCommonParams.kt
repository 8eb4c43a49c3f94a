/*
 * Supplies the base analytics manager with its common parameters. Each getter reads on every
 * access from session storage, the app info repository or the loyalty card cache, so values follow
 * later login or loyalty changes.
 */
package app.wiring

import app.validation4.LoyaltyCardInfo
import ru.cynetro.petrovich.commoncore.data.repository.AppInfoRepository
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.helpers.CommonParamsAnalyticManager
import session2.SessionStorage

class AnalyticsCommonParams(
    private val authorizedManager: SessionStorage,
    private val appInfoRepository: AppInfoRepository,
    private val loyaltyStatusMemoryCache: LoyaltyCardInfo
) : CommonParamsAnalyticManager() {
    /**
     * Filled from the session storage's email value.
     */
    override val cityCode: String? get() {
        return authorizedManager.email
    }

    override val deviceId: String get() {
        return appInfoRepository.getDefaultDeviceUuid()
    }

    override val loyaltyStatus: String? get() {
        return loyaltyStatusMemoryCache.title
    }

    override val userId: String? get() {
        // Null when logged out, even if a locale is stored.
        return if (authorizedManager.isLoggedIn) authorizedManager.locale else null
    }

    override val isAuthorized: Boolean get() {
        return authorizedManager.isLoggedIn
    }

}
