package app.cart.analogues

import app.catalog.domain.ProductsRepository
import app.resources.ResourceProvider
import catalog.analogue.ProductAnaloguesViewModel

/**
 * Passes the first three dependencies to the base class; only outDestinations is stored here.
 */
class CartAnaloguesViewModel(
    getProductsAnalogueUseCase: ProductsRepository,
    destinations: CartAnaloguesChangeQuantityActionProvider,
    resourcesRepository: ResourceProvider,
    private val outDestinations: CartAnaloguesOutDestinations
) : ProductAnaloguesViewModel(getProductsAnalogueUseCase, destinations, resourcesRepository) {

}
