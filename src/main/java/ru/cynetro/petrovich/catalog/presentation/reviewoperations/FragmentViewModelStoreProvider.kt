/*
 * Supplies the fragment's ViewModelStore, reading it from the fragment on each call rather than
 * once.
 */
package ru.cynetro.petrovich.catalog.presentation.reviewoperations

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.viewModelStore
}
