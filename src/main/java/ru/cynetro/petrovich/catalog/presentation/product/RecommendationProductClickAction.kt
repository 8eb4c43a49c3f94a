/*
 * Opens another product card from the recommendations. It builds a product-to-product direction
 * with CipherUtil from the tapped product's code, the current categoryId, the fragment's
 * estimateId, false and the source string, then navigates to it.
 */
package ru.cynetro.petrovich.catalog.presentation.product

import navigation.CipherUtil
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

internal class RecommendationProductClickAction(private val fragment: ProductFragment) : (Product, String) -> Unit {
    override fun invoke(product: Product, source: String) {
        fragment.viewModel.navigate(
            NavigationCommand.DirectionsCommand(
                CipherUtil.productToProduct(
                    product.code,
                    fragment.viewModel.categoryId,
                    fragment.estimateId,
                    false,
                    source
                )
            )
        )
    }
}
