/*
 * Returns the fragment's own ViewModelStore on every call, so view models created through it are
 * scoped to this fragment and not to its activity.
 */
package ru.cynetro.petrovich.catalog.presentation.catalog

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/** Supplies the fragment's ViewModelStore for appViewModels. */
private class CatalogFragmentViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.viewModelStore
    }
}
