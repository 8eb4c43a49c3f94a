/*
 * Declares what the estimate screen exposes to its collaborators: the current page, refreshing,
 * choosing an item type or page, opening a stage or item, and checking selection by item id.
 */
package estimate.ui

import ru.cynetro.petrovich.estimatescore.data.model.EstimateItemType
import ru.cynetro.petrovich.estimatescore.data.model.EstimateStageOrItem
import ru.cynetro.petrovich.profile.presentation.estimate.EstimatePage

interface EstimateView {
        fun getCurrentPage(): EstimatePage
        fun refreshEstimate()
        fun selectItemType(type: EstimateItemType)
        fun selectPage(position: Int)
        fun openStageOrItem(item: EstimateStageOrItem)
        fun isItemSelected(itemId: Long): Boolean
}
