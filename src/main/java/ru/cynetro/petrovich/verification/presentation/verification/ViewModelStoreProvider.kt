/*
 * Returns the fragment's own view-model store on each call, so view models are scoped to that
 * fragment.
 */
package ru.cynetro.petrovich.verification.presentation.verification

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.viewModelStore
}
