/*
 * Batch form of single-item removal: every item goes with quantity zero in one update call, and
 * the new estimate goes to onEstimateClick.
 */
package ru.cynetro.petrovich.profile.presentation.estimate

import ru.cynetro.petrovich.estimatescore.data.model.EstimateItem
import ru.cynetro.petrovich.estimatescore.data.model.EstimateItemIdWithQty

internal suspend fun EstimateViewModel.runRemoveEstimateItems(
    items: List<EstimateItem>,
    estimateId: Long
) =
    items.run {
        val estimate =
            updateEstimateItemsUseCase(
                estimateId,
                map { EstimateItemIdWithQty(0.0, it.id) }
            )
        onEstimateClick(estimate)
        // Returns the distinct item types removed, so three items of two types give a two-element
        // set.
        map { it.type }.toSet()
    }
