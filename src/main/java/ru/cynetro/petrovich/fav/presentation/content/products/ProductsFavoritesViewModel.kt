package ru.cynetro.petrovich.fav.presentation.content.products

import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.favorites3.FavoritesCacheAlternate
import favorites.FavoritesCacheChangeObserver
import favorites.SettingsSectionUseCase
import app.favorites2.FavoritesCacheSource
import app.favorites2.FavoritesProductsPager
import kotlinx.coroutines.launch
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
    private var userSort: String? = null
    private var isLoaded: Boolean = false
    private var sortIndexes: IntArray = intArrayOf()

    override val cacheProvider: FavoritesCacheProvider
        get() = favoritesCacheProvider

    override val changeFavoritesStateUseCase: ChangeFavoritesStateUseCase
        get() = changeFavoritesUseCase

    override val favoritesRepository: FavoritesCacheChangeObserver
        get() = isNeedUpdateFavoritesUseCase

    val products = kotlinx.coroutines.flow.a_2.f(productsUseCase.products).asLiveData()

    override fun resetState() {
        // The saved sort is read before the base reset runs, so any paging started from there
        // already sees the current userSort.
        viewModelScope.launch { 
            getUserSort()
            super.resetState()
        }
    }

    override fun setUpdateNeeded(isNeedUpdate: Boolean) {
        super.setUpdateNeeded(isNeedUpdate)
        // The page parameters take userSort and sortIndexes as they are at this call; a later
        // change needs another call to reach the pager.
        launchPagingData(pagedItems) {
            productsUseCase.pagingData(FavoritesProductsPager.FavoritesPageParams(userSort, sortIndexes))
        }
    }

    // Reads the saved sort for the section; failures are only logged.
    private suspend fun getUserSort() {
        // On failure userSort keeps its previous value, which is null before the first successful
        // read.
        try {
            val settings = getUserSettingsUseCase.execute(NoParams)
            userSort = settings.productsSort
        } catch (e: Exception) {
            ErrorLogger.d(e)
        }
    }

    /**
     * This does not update userSort here; the stored sort takes effect after the next resetState
     * reads it back.
     */
    fun saveUserSort(sort: String) {
        viewModelScope.launch {
            // Save errors are only logged, and the launch is cancelled when the ViewModel's scope
            // ends.
            try {
                val params = SaveUserProductSortSettingsUseCase.SortSettingsParams(
                    SettingServiceName.SECTION,
                    sort
                )
                saveUserProductSortSettingsUseCase.execute(params)
            } catch (e: Exception) {
                ErrorLogger.d(e)
            }
        }
    }
}
