package ru.cynetro.petrovich.catalog.presentation.search

import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import app.di.singleton.ToSelectSearchCategoryAction

/** Navigates to the category selection with the current results' category tree as the navigation
 * argument. Does nothing when there are no results. */
internal class SearchCategoriesHandler(
    private val viewModel: CatalogSearchViewModel,
) : () -> Unit {
    override fun invoke() {
        // Nothing happens when searchResultsState.value is null. The category tree is copied into a new array for
        // the navigation argument.
        viewModel.searchResultsState.value?.let { searchData ->
            viewModel.navigate(
                NavigationCommand.DirectionsCommand(
                    ToSelectSearchCategoryAction(
                        searchData.categoryTree.toTypedArray(),
                    ),
                    null,
                ),
            )
        }
    }
}
