/*
 * Hands out the view model factory of a BaseFragment, reading the property at each call rather
 * than capturing it at construction.
 */
package ru.cynetro.petrovich.catalog.presentation.product

import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment

class ProductFragmentFactoryProvider(private val fragment: BaseFragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.viewModelFactory
}
