/*
 * Called with the product info whose details were clicked.
 */
package estimate.presentation

import ru.cynetro.petrovich.estimatescore.presentation.estimateproductsoperations.ItemEstimateProductInfo

interface ProductInfoListener {

    fun onProductInfoClick(info: ItemEstimateProductInfo)
}
