/*
 * Defers reading the fragment's view-model factory until invoked, so it returns whatever factory
 * the fragment holds at that moment.
 */
package ru.cynetro.petrovich.verification.presentation.verification

import androidx.lifecycle.ViewModelProvider
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment

class ViewModelFactoryProvider(
    private val fragment: BaseFragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.viewModelFactory
}
