/*
 * Writes ratings and review counts from inline-rating widgets back into catalog products in place.
 * execute indexes the products by code, fetches widget products through GetWidgetsProductsUseCase
 * in chunks, and updateReviewStates copies each result onto its matching ProductItem.
 */
package ru.cynetro.petrovich.catalogcore.domain

import catalog.models.ProductItem
import app.content.WidgetProduct
import logging.ErrorLogger
import app.numeric.floatOrZero
import app.numeric.intOrDefault
import ru.cynetro.petrovich.catalogcore.data.model.ReviewState
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class UpdateProductsByWidgetsProductsUseCase(
    private val getWidgetsProductsUseCase: GetWidgetsProductsUseCase
) : UseCaseUnary<UpdateProductsByWidgetsProductsUseCase.Params, Unit>() {

    data class Params(
        val products: List<ProductItem>
    )

    override suspend fun execute(params: Params) {
        val products = params.products
        if (products.isEmpty()) return

        try {
            // Widget results match on externalId against this string form of the code; for
            // duplicate codes the last product wins and only it is updated.
            val productsMap = products.associateBy { it.code.toString() }
            // 65 products give chunks of 30, 30 and 5, so three fetches.
            products.chunked(30).forEach { partProducts ->
                val productIds = partProducts.map { it.code }
                if (productIds.isNotEmpty()) {
                    val widgetProducts = getWidgetsProductsUseCase.execute(
                        GetWidgetsProductsUseCase.Params(productIds)
                    )
                    updateReviewStates(widgetProducts, productsMap)
                }
            }
        } catch (e: Exception) {
            // A failure in any chunk skips the remaining chunks, keeps updates already applied,
            // and is only logged, so callers never see it.
            ErrorLogger.instance.debug(e)
        }
    }

    private fun updateReviewStates(
        widgetProducts: List<WidgetProduct>,
        productsMap: Map<String, ProductItem>
    ) {
        widgetProducts.forEach { widgetProduct ->
            productsMap[widgetProduct.externalId]?.apply {
                setGoldPrice(widgetProduct.rating)
                setQuantity(widgetProduct.reviewsCount)
                reviewState = if (widgetProduct.reviewsCount == 0) {
                    ReviewState.Empty
                } else {
                    ReviewState.Review(
                        intOrDefault(0, widgetProduct.reviewsCount),
                        widgetProduct.rating.floatOrZero()
                    )
                }
            }
        }
    }
}
