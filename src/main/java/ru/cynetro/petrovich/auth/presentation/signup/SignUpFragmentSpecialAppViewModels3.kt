/*
 * Supplies the ViewModelProvider.Factory held by the given BaseFragment, so view models are
 * created by that factory.
 */
package ru.cynetro.petrovich.auth.presentation.signup

import androidx.lifecycle.ViewModelProvider
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment

class SignUpFragmentSpecialAppViewModels3(private val fragment: BaseFragment) : () -> ViewModelProvider.Factory {
    override fun invoke() = this.fragment.viewModelFactory
}
