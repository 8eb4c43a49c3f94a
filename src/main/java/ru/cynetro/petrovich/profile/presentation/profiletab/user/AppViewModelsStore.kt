/*
 * Returns the fragment's own viewModelStore on each invoke; the store is looked up at call time.
 */
package ru.cynetro.petrovich.profile.presentation.profiletab.user

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class AppViewModelsStore(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.viewModelStore
}
