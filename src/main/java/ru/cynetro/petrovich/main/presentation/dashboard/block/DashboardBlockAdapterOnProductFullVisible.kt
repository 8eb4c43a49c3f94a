/*
 * A no-op callback receiving a product item and its titled dashboard block item, and invoking it
 * performs no work.
 */
package ru.cynetro.petrovich.main.presentation.dashboard.block

import catalog.models.ProductItem
import ru.cynetro.petrovich.main.data.model.dashboard.DashboardBlockItem

object DashboardBlockAdapterOnProductFullVisible: (ProductItem, DashboardBlockItem.TitledItem) -> Unit {
    override fun invoke(productItem: ProductItem, titledItem: DashboardBlockItem.TitledItem) {
    }

}
