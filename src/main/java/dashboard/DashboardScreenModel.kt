/*
 * Pairs the dashboard's banner items with its block items in one value.
 */
package dashboard

import app.dashboard.DashboardBannerItem
import ru.cynetro.petrovich.main.data.model.dashboard.DashboardBlockItem

data class DashboardScreenModel(
    val banners: List<DashboardBannerItem>,
    val blocks: List<DashboardBlockItem>
)
