/*
 * Stores the given scroll state, which may be null, as the top filters scroll state of the sort
 * and filters view.
 */
package ru.cynetro.petrovich.catalog.presentation.catalog

import android.os.Parcelable
import ui.binding.CatalogSearchScreenBinding

class SortAndFiltersScrollStateAction(private val binding: CatalogSearchScreenBinding) : (Parcelable?) -> Unit {
    override fun invoke(p1: Parcelable?) {
        binding.sortAndFiltersView.topFiltersScrollState = p1
    }
}
