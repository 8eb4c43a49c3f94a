/*
 * Declares a view model with no members beyond those of BaseViewModel.
 */
package main.special

import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel

class SpecialForYouDetailsFragmentViewModel : BaseViewModel()
