/*
 * Returns the fragment's own ViewModelStore on each call, so view models are scoped to this
 * fragment.
 */
package ru.cynetro.petrovich.auth.presentation.signinbyemailorlogin

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentViewModelStoreProvider(
    val fragment: Fragment,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.viewModelStore
    }
}
