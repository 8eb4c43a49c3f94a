/*
 * Models each row of an estimate list as one case of a sealed hierarchy, so a `when` over entries
 * must cover every subtype, and each row carries its view type number.
 */
package ru.cynetro.petrovich.profile.presentation.estimate.pages.base

import ru.cynetro.petrovich.estimatescore.data.model.EstimateItem
import ru.cynetro.petrovich.estimatescore.data.model.EstimateStageOrItem

sealed class EstimateListEntry(val viewType: Int) {
    class StageEntry(val estimateStage: EstimateStageOrItem, viewType: Int) : EstimateListEntry(viewType)
    class ItemEntry(val estimateItem: EstimateItem, viewType: Int) : EstimateListEntry(viewType)
    /**
     * `ItemEntry`, `ItemDetailEntry` and `ProductEntry` wrap the same `EstimateItem` type and
     * differ only by subclass and `viewType`.
     */
    class ItemDetailEntry(val estimateItem: EstimateItem, viewType: Int) : EstimateListEntry(viewType)
    class ProductEntry(val estimateItem: EstimateItem, viewType: Int) : EstimateListEntry(viewType)
    class StageIndexEntry(val estimateStage: EstimateStageOrItem, viewType: Int, val stageIndex: Int) : EstimateListEntry(viewType)
}
