/*
 * Exposes the fragment's own ViewModelStore, so view models kept there are scoped to this
 * fragment.
 */
package ru.cynetro.petrovich.catalog.presentation.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentViewModelStoreProvider(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.viewModelStore
}
