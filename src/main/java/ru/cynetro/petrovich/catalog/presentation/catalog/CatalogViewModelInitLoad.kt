package ru.cynetro.petrovich.catalog.presentation.catalog

import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal
import catalog.usecase.BrandProductsUseCase
import catalog.usecase.CategoryProductsUseCase

internal suspend fun CatalogViewModel.initLoad(
    sortFromArgs: SortLocal?,
    brandId: String?,
    sourceId: Long,
    filtersMap: Map<String, String>
) {

    // A sort passed in the arguments takes precedence over the one from the user's settings
    if (sortFromArgs != null) {
        currentSort = sortFromArgs
    } else {
        getUserSettingsSort()
    }

    // Keeps the sort in a local value, so the paging lambdas use this sort even if currentSort
    // changes later.
    val sort = currentSort
    currentSort = sort

    isInitialLoad = true
    // The category is the item that the title row's favourite toggle adds and removes.
    favoriteChangeableViewModelDelegate.productId = sourceId

    launchProducts {
        // A brand ID selects brand products. Without one, the category given by sourceId is paged.
        if (brandId != null) {
            getBrandPagedProductsUseCase.pagedData(BrandProductsUseCase.Params(brandId, sourceId, sort, filtersMap) { data ->
                mutableBrandData.postValue(data)
            })
        } else {
            getPagedProductsUseCase.pagedData(CategoryProductsUseCase.Params(sourceId, sort, filtersMap) { data ->
                mutableCategoryData.postValue(data)
            })
        }
    }
}
