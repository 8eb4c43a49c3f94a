/*
 * Supplies the hosting activity's view-model creation extras, typed as Any; requireActivity throws
 * when the fragment is detached.
 */
package ru.cynetro.petrovich.catalog.presentation.search

import androidx.fragment.app.Fragment

class FragmentDefaultExtrasProvider(
    private val fragment: Fragment
) : Function0<Any> {
    /**
     * The activity's default view-model extras.
     */
    override fun invoke(): Any = fragment.requireActivity().defaultViewModelCreationExtras
}
