/*
 * Switches the product screen to another product picked in a selector group. It flushes pending
 * analytics from the cart plugin and clears the per-product tracking helpers. It resets the view
 * model's product fields and reloads. It then refreshes screen tracking and the compare and
 * favourite icons.
 */
package ru.cynetro.petrovich.catalog.presentation.product

import ru.cynetro.petrovich.cartcore.pluginframework.CartOperationsPlugin

class SelectorGroupChangeFunction(private val fragment: ProductFragment) : Function1<Long, Unit> {
    override fun invoke(newProductId: Long) {
        with(fragment) {
            // Picking the id already shown does nothing, so no reload or tracking happens.
            if (newProductId != viewModel.productId) {
                (plugins.firstOrNull { plugin -> plugin is CartOperationsPlugin } as? CartOperationsPlugin)
                    ?.viewModel
                    ?.flushAnalytics()

                showProductCardEventHelper.clear()
                swipeListHelper.clear()
                viewModel.apply {
                    productId = newProductId
                    favoriteDelegate.productId = newProductId
                    compareDelegate.compareId = newProductId
                    productSku = null
                    productTitle = null
                    selectedQuantity = null
                    pageTitle = null
                    getProduct()
                }
                trackScreenView()
                updateCompareState()
                updateFavoriteIcon()
            }
        }
    }
}
