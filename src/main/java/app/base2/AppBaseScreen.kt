/*
 * Declares a screen view model that adds nothing to BaseViewModel.
 */
package app.base2

import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel

class AppBaseScreen : BaseViewModel()
