package ru.cynetro.petrovich.catalog.presentation.search

import android.os.Bundle

/**
 * Starts a search in the category chosen on the category selection screen. A missing code key
 * reads as 0.
 */
class SelectCategoryResultListener(private val fragment: CatalogSearchFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        val code = bundle.getLong("SELECT_SEARCH_CATEGORY_CATEGORY_CODE")
        fragment.viewModel.handleSearch(categoryId = code, isSearchInitiated = true)
    }
}
