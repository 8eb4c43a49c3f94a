/*
 * Returns the BaseFragment's viewModelFactory, reading the property from the fragment each time it
 * is called.
 */
package ru.cynetro.petrovich.auth.presentation.signinbyemailorlogin

import androidx.lifecycle.ViewModelProvider
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment

class FragmentViewModelFactoryProvider(
    val fragment: BaseFragment,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.viewModelFactory
    }
}
