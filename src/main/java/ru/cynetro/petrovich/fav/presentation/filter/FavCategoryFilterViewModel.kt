/*
 * Drives a favourites category filter screen. loadData sends the current selection to the use case
 * and publishes the result through filterState. It then replaces the selection with the codes that
 * the result marks as checked. showResults emits that selection once as an IntArray, and
 * resetFilter empties the selection before reloading.
 */
package ru.cynetro.petrovich.fav.presentation.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.viewholder.SingleLiveEvent
import zenridor.FavCategoryFilterScreenModel
import favorites.FavoriteProductsUseCase
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import util.result.Result2

class FavCategoryFilterViewModel(
    private val getFavoritesProductsFilterUseCase: FavoriteProductsUseCase,
) : BaseViewModel() {

    private val mutableFilterState = MutableLiveData<Result2<FavCategoryFilterScreenModel>>()
    val filterState: LiveData<Result2<FavCategoryFilterScreenModel>> = mutableFilterState

    val selectedCategoryCodes = linkedSetOf<Int>()
    /**
     * Holds the last reload argument; resetFilter sets it to false.
     */
    var needsReload = true

    fun loadData(reload: Boolean) {
        needsReload = reload
        launchLoadData(mutableFilterState, showLoading = true) {
            val categoryCodes = selectedCategoryCodes
            val filters = getFavoritesProductsFilterUseCase.execute(FavoriteProductsUseCase.Params(categoryCodes))
            // Keep only the codes of the categories that came back checked
            selectedCategoryCodes.apply {
                clear()
                // For filters with code 3 checked and code 7 unchecked, the set becomes {3}; the
                // linked set keeps response order and drops repeats.
                addAll(filters.filters.filter { it.checked }.map { it.code })
            }
            filters
        }
    }

    /** The chosen sections, for the favourites to show. */
    val results = SingleLiveEvent<IntArray>()

    fun showResults() {
        results.value = selectedCategoryCodes.toIntArray()
    }

    fun navigationClose() = navigateBack()

    fun resetFilter() {
        selectedCategoryCodes.clear()
        loadData(false)
    }
}
