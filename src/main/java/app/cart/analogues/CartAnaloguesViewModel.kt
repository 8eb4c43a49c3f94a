/*
 * Adds a cart-item entry point to the shared analogues view model, opening the quantity dialog
 * with the values taken from that item.
 */
package app.cart.analogues

import app.catalog.domain.ProductsRepository
import app.resources.ResourceProvider
import catalog.analogue.ProductAnaloguesViewModel
import ru.cynetro.petrovich.cartcore.data.model.ItemCartInfo
import ru.cynetro.petrovich.catalogcore.presentation.dashboard.CatalogMode

/**
 * The quantity provider passed to the parent is the cart's own, and onProductAmountClick passes a
 * missing item quantity as 0.0.
 */
class CartAnaloguesViewModel(
    getProductsAnalogueUseCase: ProductsRepository,
    destinations: CartAnaloguesChangeQuantityActionProvider,
    resourcesRepository: ResourceProvider,
    val outDestinations: CartAnaloguesOutDestinations
) : ProductAnaloguesViewModel(getProductsAnalogueUseCase, destinations, resourcesRepository) {

    /** An analogue's amount: its quantity dialog, in the cart's mode. */
    fun onProductAmountClick(itemCartInfo: ItemCartInfo) = changeQuantity(
        itemCartInfo.productGuid, itemCartInfo.quantity ?: 0.0, itemCartInfo.incrementStep, CatalogMode.CART
    )
}
