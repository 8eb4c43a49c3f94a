/*
 * Returns the fragment's own ViewModelStore, read on each call, so view models are scoped to this
 * fragment.
 */
package ru.cynetro.petrovich.main.presentation.dashboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class SpecialViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.viewModelStore
    }
}
