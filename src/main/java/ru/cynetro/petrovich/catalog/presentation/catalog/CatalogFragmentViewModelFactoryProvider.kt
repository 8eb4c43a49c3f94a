/*
 * Reads viewModelFactory from the fragment on every call, so it returns whatever the fragment
 * holds at that moment, typed only as Any.
 */
package ru.cynetro.petrovich.catalog.presentation.catalog

import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment

/** Supplies the fragment's ViewModel factory for appViewModels. */
private class CatalogFragmentViewModelFactoryProvider(
    private val fragment: BaseFragment
) : () -> Any {
    override fun invoke(): Any {
        return fragment.viewModelFactory
    }
}
