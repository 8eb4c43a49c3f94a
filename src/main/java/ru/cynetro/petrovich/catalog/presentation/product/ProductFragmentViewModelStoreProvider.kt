/*
 * Returns the fragment's own view model store on each call, so view models are scoped to that
 * fragment.
 */
package ru.cynetro.petrovich.catalog.presentation.product

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

class ProductFragmentViewModelStoreProvider(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.viewModelStore
}
