/*
 * Stores each reported scroll state, which may be null, on the top filters adapter, replacing the
 * value it held before.
 */
package ru.cynetro.petrovich.catalog.presentation.catalog

import android.os.Parcelable

internal class CatalogFragmentScrollStateListener(
    private val fragment: CatalogFragment
) : (Parcelable?) -> Unit {
    override fun invoke(parcelable: Parcelable?) {
        fragment.topFiltersItemAdapter.scrollState = parcelable
    }
}
