/*
 * A view model that holds the given OutDestinations and has no other members of its own.
 */
package cart2

import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel

class CartDialogViewModel(
    val outDestinations: OutDestinations
) : BaseViewModel()
