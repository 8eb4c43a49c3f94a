package catalog.alnobex

import app.resources.ResourceProvider
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel

/**
 * Declares no members of its own. Its behaviour comes from BaseViewModel.
 */
class AlnoBexViewModel(
    private val inDestinations: ApiProductDelivery,
    private val resourcesRepository: ResourceProvider
) : BaseViewModel() {
}
