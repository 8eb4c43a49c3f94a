/*
 * Returns the base fragment's viewModelFactory, read at each invoke rather than captured at
 * construction.
 */
package ru.cynetro.petrovich.profile.presentation.profiletab.user

import androidx.lifecycle.ViewModelProvider
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment

class AppViewModelsFactory(private val fragment: BaseFragment) : () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.viewModelFactory
}
