/*
 * Callback taking an ItemEstimateProductInfo; the body is empty, so each call returns without
 * doing anything.
 */
package ru.cynetro.petrovich.catalogcore.presentation

import ru.cynetro.petrovich.estimatescore.presentation.estimateproductsoperations.ItemEstimateProductInfo

internal object ProductsAdapterOnProductEstimateAmountClick1 : (ItemEstimateProductInfo) -> Unit {
    override fun invoke(it: ItemEstimateProductInfo) {

    }
}
