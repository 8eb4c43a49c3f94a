/*
 * Holds the dashboard screen state and starts its loads in the view model scope. Dashboard data
 * flows from the use case into screenModelData, and a loyalty change flows into the one-shot
 * loyaltyEvent. Cached data is shown first when present, followed by a server load without the
 * loading state. A second dashboard load or refresh is ignored while the previous job of the same
 * kind is still active.
 */
package ru.cynetro.petrovich.main.presentation.dashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dashboard.DashboardFragmentDirections
import dashboard.DashboardRouter
import dashboard.DashboardScreenModel
import app.viewholder.SingleLiveEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import util.result.Result2 as Resource
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.loyalty.data.model.LoyaltyType
import ru.cynetro.petrovich.loyalty.domain.ChangeLoyaltyUseCase
import ru.cynetro.petrovich.main.domain.DashboardRefreshDataUseCase
import ru.cynetro.petrovich.main.domain.GetDashboardUseCase
import ru.cynetro.petrovich.main.presentation.dashboard.block.products.ProductsByCategoryStateHolder
import app.throttle.Throttle
import app.dashboard.DashboardArticle
import app.dashboard.DashboardBannerItem
import dashboard.ActionDashboardToSpecialForYouDetails
import ru.cynetro.petrovich.catalogcore.data.model.ProductShort
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.loyalty.data.model.LoyaltyBarcodeType
import ru.cynetro.petrovich.main.data.model.dashboard.DashboardBannerType
import ru.cynetro.petrovich.main.data.model.dashboard.special.SpecialForYou
import ru.cynetro.petrovich.orderscore.data.model.Order
import validation3.NoParams
import cart.viewpager.PagerPositionRestorer
import cart.viewpager.ScrollStateKeeper

class DashboardViewModel(
    val getDashboardUseCase: GetDashboardUseCase,
    val outDestinations: DashboardRouter,
    val inDestinations: DashboardFragmentDirections,
    val changeLoyaltyUseCase: ChangeLoyaltyUseCase,
    val isUpdateOrdersUseCase: Throttle,
    val dashboardRefreshDataUseCase: DashboardRefreshDataUseCase
) : BaseViewModel() {

    /**
     * A null or finished job lets a new load start; an active one makes later calls return at
     * once.
     */
    var dashboardJob: Job? = null
    var refreshJob: Job? = null
    /**
     * screenModel and mutableScreenModel below are this same instance, so a value set through any
     * of them reaches every observer.
     */
    val screenModelData = MutableLiveData<Resource<DashboardScreenModel>>()
    val screenModel: MutableLiveData<Resource<DashboardScreenModel>> = screenModelData
    val mutableScreenModel: MutableLiveData<Resource<DashboardScreenModel>> = screenModelData
    val directions: DashboardFragmentDirections = inDestinations
    /**
     * loyalty below is the same event object, so observing it sees what changeLoyalty posts.
     */
    val loyaltyEvent = SingleLiveEvent<Resource<LoyaltyType>>()
    val loyalty: SingleLiveEvent<Resource<LoyaltyType>> = loyaltyEvent
    val dashboardEvents = ScrollStateKeeper()
    val dashboardMessages = PagerPositionRestorer()
    val productsByCategoryStateHolder = ProductsByCategoryStateHolder()

    fun loadDashboardFromServer(showLoading: Boolean) {
        val job = dashboardJob
        // While a load is active, the later call and its showLoading flag are dropped. For
        // example, a pull-to-refresh during the first load leaves that load's loading state in
        // place.
        if (job != null && job.isActive) {
            return
        }
        // The job returned by launchLoadData is kept so the guard above can see it.
        dashboardJob = launchLoadData(screenModelData, showLoading) {
            getDashboardUseCase.execute(NoParams)
        }
    }

    // Shows the cached dashboard first, then refreshes it from the server
    fun loadDashboardScreenModel() {
        // The coroutine is needed because the cache read suspends; setValue below is allowed
        // because viewModelScope runs on the main dispatcher.
        viewModelScope.launch {
            val model = getDashboardUseCase.getCachedDashboardScreenModel()
            if (model == null) {
                // With nothing cached, the loading state is shown while fetching.
                loadDashboardFromServer(true)
            } else {
                screenModelData.setValue(Resource.success(model))
                // Cached data is already visible, so the fetch runs without the loading state.
                loadDashboardFromServer(false)
            }
        }
    }

    fun openUrl(url: String) {
        navigate(outDestinations.openWebPage(url))
    }

    fun refreshData() {
        val job = refreshJob
        // This guard is separate from the dashboard one, so a refresh can run alongside a
        // dashboard load.
        if (job != null && job.isActive) {
            return
        }
        refreshJob = viewModelScope.launch {
            dashboardRefreshDataUseCase.execute(NoParams)
        }
    }

    fun loadData() = loadDashboardFromServer(true)

    // Pull to refresh: the dashboard reloads without the loading state, and the data is refreshed
    fun updateDataByPTR() {
        // Each call checks its own guard: if a dashboard load is already running, only the refresh
        // starts, and the reverse also holds.
        loadDashboardFromServer(false)
        refreshData()
    }

    /**
     * This is another alias of inDestinations, the same object as directions.
     */
    val specialForYouDestinations: DashboardFragmentDirections = inDestinations

    fun openSearch() = navigate(outDestinations.openSearch(""))

    fun changeLoyalty(type: LoyaltyType) {
        // No job is kept here, so repeated calls each start a change. On success, the event
        // carries the same type that was requested.
        launchLoadData(loyaltyEvent, true) { ChangeLoyaltyAction(this, type)() }
    }
}
