/*
 * Removes one item from an estimate by updating it to quantity zero, then hands the updated
 * estimate to onEstimateClick.
 */
package ru.cynetro.petrovich.profile.presentation.estimate

import ru.cynetro.petrovich.estimatescore.data.model.EstimateItem
import ru.cynetro.petrovich.estimatescore.data.model.EstimateItemIdWithQty

internal suspend fun EstimateViewModel.runRemoveEstimateItem(
    estimateId: Long,
    item: EstimateItem
): EstimateItem {
    // Only this item's id is sent, as a single-element list with quantity 0.0.
    val estimate = updateEstimateItemsUseCase(estimateId, listOf(
        EstimateItemIdWithQty(0.0, item.id)
    ))
    onEstimateClick(estimate)
    // Returns the input item, not anything from the update response.
    return item
}
