/*
 * A view model based on BaseViewModel that holds a delivery API and a resource provider, and adds
 * no behaviour.
 */
package catalog.alnobex

import app.promos.gift.ApiProductDelivery
import app.resources.ResourceProvider
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel

class AlnoBexViewModel(
    private val inDestinations: ApiProductDelivery,
    val resourcesRepository: ResourceProvider
) : BaseViewModel() {
}
