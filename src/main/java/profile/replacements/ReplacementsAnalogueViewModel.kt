/*
 * Reuses the product-analogue screen logic for recommended replacements, with this screen's
 * change-quantity destinations, and also serves as an estimate selection listener.
 */
package profile.replacements

import app.catalog.domain.ProductsRepository
import app.resources.ResourceProvider
import app.estimate.model.Estimate
import catalog.analogue.ProductAnaloguesViewModel
import estimate.presentation.EstimateSelectListener

class ReplacementsAnalogueViewModel constructor(
        getProductsAnalogueUseCase: ProductsRepository,
        destinations: ChangeQuantityDestinations,
        resourcesRepository: ResourceProvider,
        val outDestinations:OutDestinations
) : ProductAnaloguesViewModel(
        getProductsAnalogueUseCase,
        destinations,
        resourcesRepository
), EstimateSelectListener{
    override fun onEstimateClick(estimate: Estimate) {
        // Estimate selection is not handled on this screen
    }
}
