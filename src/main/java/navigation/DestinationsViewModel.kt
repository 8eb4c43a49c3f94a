/*
 * Exposes an InDestinations instance through a view model with no other members.
 */
package navigation

import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel

class DestinationsViewModel(
    val inDestinations: InDestinations
) : BaseViewModel()
