/*
 * Loads the catalog dashboard screen model into a LiveData result and tracks whether that model
 * has favourite categories. getData builds a Params object and hands the use case call to
 * BaseViewModel.launchLoadData, which publishes to mutableState, and the view reads it through
 * state. hasCategories is set as a side effect of each load that returns a model.
 * needUpdateFavorites is a separate event stream. refreshProductsStates runs the section settings
 * use case on its own.
 */
package ru.cynetro.petrovich.catalog.presentation.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.catalog.dashboard.CatalogDashboardActions
import app.catalog.dashboard.CatalogDashboardScreenModel
import estimate.cache.EstimateUpdatesHolder
import app.favorites.StaleCategoryEventRule
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import logging.ErrorLogger
import util.result.Result2 as LoadResult
import ru.cynetro.petrovich.catalog.domain.GetCatalogDashboardScreenModel
import ru.cynetro.petrovich.catalog.domain.GetSectionUserSettingsUseCase
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import validation3.NoParams

class CatalogDashboardViewModel(
    val outDestinations: CatalogDashboardActions,
    private val getCatalogDashboardScreenModel: GetCatalogDashboardScreenModel,
    private val getUserSettingsSectionUseCase: GetSectionUserSettingsUseCase,
    val isNeedUpdateFavoritesUseCase: StaleCategoryEventRule,
    val estimateStorage: EstimateUpdatesHolder
) : BaseViewModel() {

    /**
     * Only this class writes results; observers get the read-only state view below.
     */
    private val mutableState = MutableLiveData<LoadResult<CatalogDashboardScreenModel>>()

    val state: LiveData<LoadResult<CatalogDashboardScreenModel>> = mutableState

    // Favourite update events that pass the use case's filter, bound to viewModelScope
    val needUpdateFavorites = isNeedUpdateFavoritesUseCase.cacheProvider.updatesFlow
        .filter { isNeedUpdateFavoritesUseCase.matches(it) }
        .shareIn(viewModelScope, SharingStarted.Eagerly, 0)

    /**
     * Params takes the flags in the order updateFavorites, isRefresh, statesUpdated, and isRefresh
     * also goes to launchLoadData.
     */
    fun getData(isRefresh: Boolean = false, updateFavorites: Boolean = false, statesUpdated: Boolean = false) {
        launchLoadData(mutableState, isRefresh) {
            getCatalogDashboardScreenModel.execute(
                GetCatalogDashboardScreenModel.Params(
                    updateFavorites,
                    isRefresh,
                    statesUpdated
                )
            )
                .also {
                    // A null list and an empty list both give false, so for example null
                    // favoriteCategories leaves hasCategories false.
                    hasCategories = it.favoriteCategories?.isNotEmpty() == true
                }
        }
    }

    /**
     * Stays false until a getData load returns a model, then holds the latest result.
     */
    var hasCategories: Boolean = false

    /**
     * The use case's return value is dropped, and the job is cancelled with viewModelScope.
     */
    fun refreshProductsStates() = viewModelScope.launch {
        try {
            getUserSettingsSectionUseCase.execute(NoParams)
        } catch (e: Exception) {
            // Failures are only logged, and no error reaches state.
            ErrorLogger.debug(e)
        }
    }

}
