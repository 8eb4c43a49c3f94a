/*
 * Keeps the state of the promo screen. It settles the sort, starts paging through either a whole
 * promo or one of its categories, and holds the latest promo data that the loaders' callbacks post
 * back. initLoad has to run before the navigation helpers, because openFilters and
 * openPromoSection do nothing until the matching LiveData has a value. toolbarHeight,
 * promoBannerColor and sortVisible are public vars that are never set in this class;
 * PromoScrollListener reads them.
 */
package ru.cynetro.petrovich.promos.presentation.promo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import app.resources.ResourceProvider
import app.viewholder.SingleLiveEvent
import cart.viewpager.ScrollStateKeeper
import kotlinx.coroutines.launch
import logging.ErrorLogger
import promo.nav.PromoActionFactory
import promo.nav.PromoInDestinations
import promos.GetPromoDataPagingUseCase
import promos.GetPromoProductsByCategoryPagingUseCase
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.catalogcore.data.model.SettingServiceName
import ru.cynetro.petrovich.catalogcore.domain.SaveUserProductSortSettingsUseCase
import ru.cynetro.petrovich.catalogcore.presentation.filter.FilterMode
import ru.cynetro.petrovich.catalogcore.presentation.filter.FilteringParams
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.promos.data.model.PromoData
import ru.cynetro.petrovich.promos.data.model.PromoWithProductsByCategoryData
import ru.cynetro.petrovich.promos.domain.GetUserSettingsPromoUseCase
import util.result.Result2
import validation3.NoParams

class PromoViewModel(
    private val resourcesRepository: ResourceProvider,
    private val inDestinations: PromoInDestinations,
    private val outDestinations: PromoActionFactory,
    internal val getPromoWithPagedProductsUseCase: GetPromoDataPagingUseCase,
    internal val getPromoWithPagedProductsByCategoryUseCase: GetPromoProductsByCategoryPagingUseCase,
    private val getUserSettingsUseCase: GetUserSettingsPromoUseCase,
    private val saveUserProductSortSettingsUseCase: SaveUserProductSortSettingsUseCase
) : BaseViewModel() {

    /**
     * PromoScrollListener reads this as its screen-Y threshold; while it is 0, the threshold is
     * the very top of the screen.
     */
    var toolbarHeight: Int = 0
    val stateHolder = ScrollStateKeeper()

    var sortChanged: Boolean = false

    /**
     * Internal so that PromoDataCallback can post into it; promoData exposes this same object
     * under the mutable type.
     */
    internal val mutablePromoData: MutableLiveData<PromoData> = MutableLiveData()
    val promoData: MutableLiveData<PromoData> = mutablePromoData

    internal val mutablePromoByCategoryData: MutableLiveData<PromoWithProductsByCategoryData> = MutableLiveData()
    val promoByCategoryData: MutableLiveData<PromoWithProductsByCategoryData> = mutablePromoByCategoryData

    private val mutableProductsPaging: MutableLiveData<PagingData<Product>> = MutableLiveData()
    val productsPaging: MutableLiveData<PagingData<Product>> = mutableProductsPaging

    private val mutableEvents: MutableLiveData<Result2<Unit>> = MutableLiveData()
    val events: MutableLiveData<Result2<Unit>> = mutableEvents

    private val mutableFilteringParams = SingleLiveEvent<FilteringParams>()
    val filteringParams = mutableFilteringParams

    var sortLocal: SortLocal? = null
    var promoBannerColor: Int? = null

    var sortVisible: Boolean = false


    /**
     * A sectionId of -1 picks the whole-promo loader, and any other value is used as a category
     * id. The sort is settled first because each loader captures sortLocal when it is built.
     */
    fun initLoad(sort: SortLocal?, promoId: Long, sectionId: Long, filters: Map<String, String> = mapOf()) {
        viewModelScope.launch {
            // run returns Unit, which is never null, so the saved user setting is fetched only
            // when no sort was passed in.
            sort?.run {
                sortLocal = sort
            } ?: getUserSettingsSort()
            if (sectionId == -1L) {
                launchPagingData(PromoDataLoader(this@PromoViewModel, promoId, sortLocal, filters), mutableProductsPaging)
            } else {
                launchPagingData(
                    PromoByCategoryDataLoader(this@PromoViewModel, promoId, sectionId, sortLocal, filters), mutableProductsPaging
                )
            }
        }
    }

    private suspend fun getUserSettingsSort() {
        try {
            // A missing productsSort leaves sortLocal null, while a failure is only logged and
            // keeps the previous value.
            sortLocal = getUserSettingsUseCase.execute(NoParams).productsSort?.let { SortLocal(it, "", false) }
        } catch (e: Exception) {
            ErrorLogger.debug(e)
        }
    }

    /**
     * Stores only the sort's apiKey under the SECTION service name; errors are logged and never
     * reach the caller.
     */
    fun saveSort(sortLocal: SortLocal) {
        viewModelScope.launch {
            try {
                saveUserProductSortSettingsUseCase.execute(
                    SaveUserProductSortSettingsUseCase
                        .Params(SettingServiceName.SECTION, sortLocal.apiKey)
                )
            } catch (e: Exception) {
                ErrorLogger.debug(e)
            }
        }
    }

    /**
     * Uses the whole-promo title first and falls back to the category data's title; returns null
     * if neither has arrived.
     */
    fun getPromoTitle(): String? = mutablePromoData.value?.promo?.title
        ?: mutablePromoByCategoryData.value?.promo?.title

    fun openProductCard(product: Product, promoId: Long, parentCategoryId: Long, showCart: Boolean) {
        val promoTitle = getPromoTitle()
        navigate(outDestinations.productsAction(product.code, parentCategoryId, promoId, promoTitle, showCart))
    }

    fun openFilters(promoId: Long, sectionId: Long) {
        // The filters come from whichever data set matches the mode, and the whole-promo route
        // passes null in place of a section id.
        if (sectionId == -1L) {
            promoData.value?.run {
                navigate(inDestinations.filterAction(FilterMode.PROMOS, promoId, null, filters))
            }
        } else {
            promoByCategoryData.value?.run {
                navigate(inDestinations.filterAction(FilterMode.PROMOS, promoId, sectionId, filters))
            }
        }
    }

    fun openPromoSection(promoId: Long) {
        // Here -1 is tested against promoId. A value of -1 takes the sort from promoData, any
        // other value takes it from promoByCategoryData, and nothing happens while that value is
        // null.
        if (promoId == -1L) {
            promoData.value?.let {
                navigate(inDestinations.sortAction(it.sort))
            }
        } else {
            promoByCategoryData.value?.let {
                navigate(inDestinations.sortAction(it.sort))
            }
        }
    }
}
