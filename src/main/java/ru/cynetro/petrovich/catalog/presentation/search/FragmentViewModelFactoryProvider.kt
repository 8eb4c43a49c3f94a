/*
 * Exposes the base fragment's view-model factory as a no-argument function returning Any.
 */
package ru.cynetro.petrovich.catalog.presentation.search

import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment

class FragmentViewModelFactoryProvider(
    private val fragment: BaseFragment
) : Function0<Any> {
    override fun invoke(): Any = fragment.viewModelFactory
}
