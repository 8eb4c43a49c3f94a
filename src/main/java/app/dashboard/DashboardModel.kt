/*
 * Groups the banner, block and special-for-you lists that make up one dashboard state.
 */
package app.dashboard

import ru.cynetro.petrovich.main.data.model.dashboard.DashboardBlockItem
import ru.cynetro.petrovich.main.data.model.dashboard.special.SpecialForYou

data class DashboardModel(
    val banners: List<DashboardBannerItem>,
    val blocks: List<DashboardBlockItem>,
    val specialForYou: List<SpecialForYou>
)
