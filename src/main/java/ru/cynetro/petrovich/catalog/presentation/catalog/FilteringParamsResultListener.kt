/*
 * Handles filter results that arrive as a Bundle. On every call it first posts a deferred catalog
 * action, then reads FilteringParams under one key. When the filtering properties differ from
 * those in the view model, it stores the new params and sends an analytics event that names each
 * filter with a non-empty value.
 */
package ru.cynetro.petrovich.catalog.presentation.catalog

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.catalog.CatalogDeferredAction
import ru.cynetro.petrovich.catalogcore.presentation.filter.FilteringParams
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.catalog.FbAmCatalogFilterApplyEvent

class FilteringParamsResultListener(private val fragment: CatalogFragment) : (String, Bundle) -> Unit {

    /**
     * The deprecated untyped getParcelable is reached only below API 33.
     */
    @Suppress("DEPRECATION")
    override fun invoke(key: String, bundle: Bundle) {
        // This is posted before the bundle is parsed, so it is queued even when the bundle has no
        // params or nothing changed. If the fragment has no view, nothing is posted.
        fragment.view?.post(CatalogDeferredAction(fragment))

        val params: FilteringParams? =
            if (bundle.containsKey("filtering_query_params_value")) {
                // The typed getParcelable needs API 33. Older versions use the untyped call with a
                // safe cast, which gives null for any other type.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("filtering_query_params_value", FilteringParams::class.java)
                } else {
                    bundle.getParcelable<Parcelable>("filtering_query_params_value") as? FilteringParams
                }
            } else {
                null
            }
        val filters = params?.filteringProperties ?: emptyMap()
        val currentFilters = fragment.viewModel.filteringParams.value?.filteringProperties ?: emptyMap()

        // Equal maps mean no update and no event. A missing key or params without properties also
        // changes nothing.
        if (params != null && filters != currentFilters) {
            fragment.viewModel.mutableFilteringParams.value = params

            // Only keys with non-empty values count as chosen, so a key with an empty value is
            // left out of the event.
            val selectedFilters = buildMap {
                params.filteringProperties.orEmpty().forEach { (k, value) ->
                    if (value.isNotEmpty()) {
                        put(k, value)
                    }
                }
            }.keys
            // No event is sent while categoryData has no current category.
            fragment.viewModel.categoryData.value?.currentCategory?.let { category ->
                FbAmCatalogFilterApplyEvent(
                    choice = selectedFilters.toTypedArray(),
                    categoryId = category.code.toLong(),
                ).let { fragment.analyticsManager.trackEvent(it) }
            }
        }
    }
}
