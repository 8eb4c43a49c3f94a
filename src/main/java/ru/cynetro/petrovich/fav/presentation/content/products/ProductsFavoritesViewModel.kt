/*
 * Backs the favorites product list. It exposes paged products as LiveData, restarts paging with
 * the current sort and section choice, and sends navigation commands for the sort sheet, the
 * section filter and the cart quantity dialog. On reset it first loads the user's saved sort, then
 * hands over to the base reset, so any paging request built after that carries the sort together
 * with sortIndexes. Saving a sort only writes it to storage and leaves userSort as it is, so the
 * new order shows only after a later reset reads it back.
 */
package ru.cynetro.petrovich.fav.presentation.content.products

import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.favorites3.FavoritesCacheAlternate
import favorites.FavoritesCacheChangeObserver
import favorites.SettingsSectionUseCase
import app.favorites2.FavoritesCacheSource
import app.favorites2.FavoritesProductsPager
import kotlinx.coroutines.launch
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.cartcore.data.model.ItemCartInfo
import ru.cynetro.petrovich.catalogcore.presentation.changequantity.ChangeProductQuantityData
import ru.cynetro.petrovich.catalogcore.presentation.dashboard.CatalogMode
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import logging.ErrorLogger
import app.di.misc.FavoritesFragmentDirections
import validation3.NoParams
import app.resources.ResourceProvider
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.catalogcore.data.model.SettingServiceName
import ru.cynetro.petrovich.catalogcore.domain.SaveUserProductSortSettingsUseCase
import ru.cynetro.petrovich.commoncore.data.repository.connectivity.ConnectivityRepository
import ru.cynetro.petrovich.fav.data.cache.FavoritesCacheProvider
import ru.cynetro.petrovich.fav.domain.change.ChangeFavoritesStateUseCase
import ru.cynetro.petrovich.fav.domain.products.ChangeFavoritesProductsStateUseCase
import ru.cynetro.petrovich.fav.presentation.content.base.FavoritesContentBaseViewModel

/**
 * Wires the injected sources into the base class: cacheProvider, changeFavoritesStateUseCase and
 * favoritesRepository each return the matching constructor argument.
 */
class ProductsFavoritesViewModel(
    private val productsUseCase: FavoritesProductsPager,
    private val inDestinations: FavoritesFragmentDirections,
    private val isNeedUpdateFavoritesUseCase: FavoritesCacheSource,
    private val changeFavoritesUseCase: ChangeFavoritesProductsStateUseCase,
    private val getUserSettingsUseCase: SettingsSectionUseCase,
    private val saveUserProductSortSettingsUseCase: SaveUserProductSortSettingsUseCase,
    override val connectivityRepository: ConnectivityRepository,
    private val resourcesRepository: ResourceProvider,
    private val favoritesCacheProvider: FavoritesCacheAlternate,
) : FavoritesContentBaseViewModel<Product>() {
    /**
     * Stays null until a settings read succeeds, and is read again for every paging request.
     */
    var userSort: String? = null
    var isLoaded: Boolean = false
    /**
     * Starts empty, and the same array goes both into the paging params and to the filter screen.
     */
    var sortIndexes: IntArray = intArrayOf()

    override val cacheProvider: FavoritesCacheProvider
        get() = favoritesCacheProvider

    override val changeFavoritesStateUseCase: ChangeFavoritesStateUseCase
        get() = changeFavoritesUseCase

    override val favoritesRepository: FavoritesCacheChangeObserver
        get() = isNeedUpdateFavoritesUseCase

    /**
     * Its value is null until the pager flow first emits, and openSortDialog uses that to bail
     * out.
     */
    val products = productsUseCase.products.asLiveData()

    override fun resetState() {
        // getUserSort is awaited inside this coroutine, so super.resetState runs only after the
        // sort read has finished or failed.
        viewModelScope.launch { 
            getUserSort()
            super.resetState()
        }
    }

    override fun setUpdateNeeded(isNeedUpdate: Boolean) {
        super.setUpdateNeeded(isNeedUpdate)
        // A new paging request starts on every call, whatever isNeedUpdate is, using the sort and
        // indexes held at that moment.
        launchPagingData({
            productsUseCase.pagedData(FavoritesProductsPager.FavoritesPageParams(userSort, sortIndexes))
        }, mutablePagingData)
    }

    // Reads the saved sort for the section; failures are only logged.
    private suspend fun getUserSort() {
        try {
            val settings = getUserSettingsUseCase.execute(NoParams)
            userSort = settings.productsSort
        } catch (e: Exception) {
            // On failure userSort keeps its previous value, which is null on the first load.
            ErrorLogger.debug(e)
        }
    }

    fun saveUserSort(sort: String?) {
        viewModelScope.launch {
            try {
                // A null sort is stored as an empty string under the SECTION service name.
                val params = SaveUserProductSortSettingsUseCase.Params(
                    SettingServiceName.SECTION,
                    sort.orEmpty()
                )
                saveUserProductSortSettingsUseCase.execute(params)
            } catch (e: Exception) {
                ErrorLogger.debug(e)
            }
        }
    }

    /** The sort sheet, with the sorts of the last page loaded. */
    fun openSortDialog() {
        // Nothing is opened if no page has loaded yet or the loaded page carries no sorts.
        val sorts = products.value?.sorts ?: return
        navigate(NavigationCommand.DirectionsCommand(
            inDestinations.actionFavoritesFragmentToFavoritesSortFragment(sorts.toTypedArray()), null))
    }

    /** The sections filter, with the sections chosen now. */
    fun openFilter() = navigate(NavigationCommand.DirectionsCommand(
        inDestinations.actionFavoritesFragmentToFavCategoryFilterFragment(sortIndexes), null))

    /** The quantity dialog for a product's line in the cart. */
    fun onProductAmountClick(item: ItemCartInfo) = navigate(NavigationCommand.DirectionsCommand(
        inDestinations.actionFavoritesFragmentToChangeProductQuantityDialog(item.productGuid, ChangeProductQuantityData(
            hint = resourcesRepository.getString(R.string.change_product_quantity_dialog_label),
            qty = item.quantity, incrementStep = item.incrementStep, mustBeGreaterThanZero = false,
            max = 1E6, mode = CatalogMode.CART)), null))
}
