package app.wiring

import app.validation4.LoyaltyCardInfo
import ru.cynetro.petrovich.commoncore.data.repository.AppInfoRepository
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.helpers.CommonParamsAnalyticManager
import session2.SessionStorage

/**
 * Supplies shared analytics parameters from the session, app info and loyalty cache.
 */
class AnalyticsCommonParams(
    private val authorizedManager: SessionStorage,
    private val appInfoRepository: AppInfoRepository,
    private val loyaltyStatusMemoryCache: LoyaltyCardInfo
) : CommonParamsAnalyticManager() {
    override fun getCityCode(): String? {
        return authorizedManager.getEmail()
    }

    override fun getDeviceId(): String {
        return appInfoRepository.getDefaultDeviceUuid()
    }

    override fun getLoyaltyStatus(): String? {
        return loyaltyStatusMemoryCache.title
    }

    override fun getUserId(): String? {
        // Reported only while logged in, otherwise null.
        return if (authorizedManager.isLoggedIn()) authorizedManager.getLocale() else null
    }

    /**
     * Reads login state on every call instead of caching it.
     */
    override fun isAuthorized(): Boolean {
        return authorizedManager.isLoggedIn()
    }

}
