/*
 * A no-op callback taking a product plus strings of category ids and category names, all of which
 * it ignores.
 */
package ru.cynetro.petrovich.main.presentation.dashboard.block

import ru.cynetro.petrovich.catalogcore.data.model.ProductShort

object DashboardBlockAdapterOnProductClickListener: (ProductShort, String, String) -> Unit {
    override fun invoke(product: ProductShort, categoryIds: String, categoryNames: String) {
    }

}
