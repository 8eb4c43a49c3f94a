/*
 * Navigates to a product screen for a promo, passing the product's code and category id along with
 * the promo id and the optional extra, which may be null.
 */
package ru.cynetro.petrovich.main.presentation.dashboard

import ru.cynetro.petrovich.catalogcore.data.model.ProductShort

internal class ProductPromoHandler(private val viewModel: DashboardViewModel) : (ProductShort, String, String?) -> Unit {
    override fun invoke(product: ProductShort, promoId: String, extra: String?) {
        (viewModel.run { outDestinations.toProduct(product.code, promoId, extra, product.categoryId) }).let(viewModel::navigate)
    }
}
