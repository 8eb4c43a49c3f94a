/*
 * Reads the fragment's viewModelFactory on each call, so a factory assigned after construction is
 * picked up; a null factory is passed through unchanged.
 */
package ru.cynetro.petrovich.main.presentation.dashboard

import androidx.lifecycle.ViewModelProvider.Factory
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment

internal class SpecialViewModelFactoryProvider(private val fragment: BaseFragment) : () -> Factory? {
    override fun invoke(): Factory? {
        return fragment.viewModelFactory
    }
}
