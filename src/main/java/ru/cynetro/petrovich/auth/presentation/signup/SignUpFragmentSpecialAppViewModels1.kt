/*
 * Supplies the given fragment's own ViewModelStore, so view models are scoped to that fragment.
 */
package ru.cynetro.petrovich.auth.presentation.signup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class SignUpFragmentSpecialAppViewModels1(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke() = this.fragment.viewModelStore
}
