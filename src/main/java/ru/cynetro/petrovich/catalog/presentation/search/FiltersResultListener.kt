/*
 * Handles the filters screen result for the search fragment by hiding the keyboard, reading
 * FilteringParams from the bundle and, when the filtering properties differ from the current ones,
 * storing them in the view model and forcing a new search.
 */
package ru.cynetro.petrovich.catalog.presentation.search

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.di.singleton.HideKeyboardRunnable
import ru.cynetro.petrovich.catalogcore.presentation.filter.FilteringParams

class FiltersResultListener(private val fragment: CatalogSearchFragment) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        // Posted to the view rather than run directly, and skipped when the fragment has no view.
        fragment.view?.post(HideKeyboardRunnable(fragment))

        // A bundle without the key, or a value of another type, yields null and leaves the search
        // untouched.
        val params = if (bundle.containsKey("filtering_query_params_value")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("filtering_query_params_value", FilteringParams::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("filtering_query_params_value") as? FilteringParams
            }
        } else null

        if (params != null) {
            fragment.viewModel.apply {
                // Only a change of the query params triggers a new search
                if ((params.filteringProperties ?: emptyMap<String, String>()) != (filteringParams?.filteringProperties ?: emptyMap<String, String>())) {
                    filteringParams = params
                    filteringParamsState.value = params
                    handleSearch(forceSearch = true, isSearchInitiated = true)
                }
            }
        }
    }
}
