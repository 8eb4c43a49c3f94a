/*
 * Binds FragmentVerificationBinding to a fragment's existing root view.
 */
package ru.cynetro.petrovich.verification.presentation.verification

import databinding.FragmentVerificationBinding
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment

class ViewBindingFactory : (BaseFragment) -> FragmentVerificationBinding {
    /**
     * requireView throws when the fragment currently has no view.
     */
    override fun invoke(fragment: BaseFragment) = FragmentVerificationBinding.bind(fragment.requireView())
}
