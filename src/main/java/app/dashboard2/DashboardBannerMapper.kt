/*
 * Holds a fixed pairing of the three API dashboard banner types to their domain counterparts.
 */
package app.dashboard2

import app.diffutil.ApiToDomainMap
import app.diffutil.biMapOf
import app.resources.ResourceProvider
import ru.cynetro.petrovich.main.data.model.dashboard.DashboardBannerType
import ru.cynetro.petrovich.main.data.remote.model.banner.ApiDashboardBannerType

class DashboardBannerMapper (val resourcesRepository: ResourceProvider) {

    /**
     * Each API constant pairs with the domain constant of the same name: SECTION, PROMO and URL.
     */
    val bannerTypeMap: ApiToDomainMap<ApiDashboardBannerType, DashboardBannerType> =
        biMapOf(
            ApiDashboardBannerType.SECTION to DashboardBannerType.SECTION,
            ApiDashboardBannerType.PROMO to DashboardBannerType.PROMO,
            ApiDashboardBannerType.URL to DashboardBannerType.URL
        )
}
