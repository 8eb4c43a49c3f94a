/*
 * Drives a catalog listing screen for a category or a brand. It holds the header data, the paged
 * product list, the filter and sort choices and the screen's loading state, and it turns taps into
 * navigation. loadData records whether a full-screen loader is wanted and then starts initLoad in
 * viewModelScope. The paging load states that follow are reported through onLoadStateChanged into
 * updates, using that recorded flag. Chip taps edit the current filter map and publish a new
 * FilteringParams through filteringParams. NavDirections are wrapped into a DirectionsCommand
 * before reaching BaseViewModel's navigate.
 */
package ru.cynetro.petrovich.catalog.presentation.catalog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import app.catalog.CatalogNavAction
import app.di.singleton.ToProductAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import androidx.navigation.NavDirections
import androidx.navigation.NavDeepLinkRequest
import android.net.Uri
import ru.cynetro.petrovich.commoncore.data.model.Promo
import androidx.paging.PagingData
import app.catalog.CatalogDirections
import app.catalog.CatalogRepository
import app.catalog.ChangeQuantityNavAction
import app.numeric.orDefault
import estimate.cache.EstimateUpdatesHolder
import favorites2.FavoriteCategoriesChangeableViewModelDelegate
import favorites2.FavoriteChangeableViewModel
import app.viewholder.SingleLiveEvent
import logging.ErrorLogger
import app.resources.ResourceProvider
import util.result.Result2 as Result
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.data.model.BrandData
import ru.cynetro.petrovich.catalog.data.model.CategoryWithProductsData
import ru.cynetro.petrovich.catalog.domain.GetSectionUserSettingsUseCase
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.catalogcore.data.model.TopFilter
import ru.cynetro.petrovich.catalogcore.domain.SaveUserProductSortSettingsUseCase
import ru.cynetro.petrovich.catalogcore.presentation.changequantity.ChangeProductQuantityData
import ru.cynetro.petrovich.catalogcore.presentation.dashboard.CatalogMode
import ru.cynetro.petrovich.catalogcore.presentation.filter.FilterMode
import ru.cynetro.petrovich.catalogcore.presentation.filter.FilteringParams
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import catalog.usecase.BrandProductsUseCase
import catalog.usecase.CategoryProductsUseCase
import validation3.NoParams
import presentation.estimate.base.BaseEstimateViewModel
import cart.viewpager.ScrollStateKeeper

class CatalogViewModel(
    private val resourcesRepository: ResourceProvider,
    private val inDestinations: CatalogDirections,
    private val outDestinations: CatalogRepository,
    internal val getPagedProductsUseCase: CategoryProductsUseCase,
    internal val getBrandPagedProductsUseCase: BrandProductsUseCase,
    private val getUserSettingsSectionUseCase: GetSectionUserSettingsUseCase,
    internal val saveUserProductSortSettingsUseCase: SaveUserProductSortSettingsUseCase,
    internal val favoriteChangeableViewModelDelegate: FavoriteCategoriesChangeableViewModelDelegate,
    estimateStorage: EstimateUpdatesHolder
) : BaseEstimateViewModel(estimateStorage), FavoriteChangeableViewModel by favoriteChangeableViewModelDelegate {

    /**
     * The sort carried into another listing by loadBrandProducts, and the fallback when reading
     * the saved sort fails.
     */
    var currentSort: SortLocal? = null
    internal val mutableCategoryData = MutableLiveData<CategoryWithProductsData>()
    /**
     * The same object, exposed through the read-only LiveData type.
     */
    val categoryData = mutableCategoryData as LiveData<CategoryWithProductsData>
    internal val mutableBrandData = MutableLiveData<BrandData>()
    val brandData = mutableBrandData as LiveData<BrandData>
    internal val mutableProducts = MutableLiveData<PagingData<Product>>()
    val products: LiveData<PagingData<Product>> = mutableProducts

    /**
     * The screen's loading and result state, fed from the list's paging load states.
     */
    private val mutableUpdates = MutableLiveData<Result<*>>()
    val updates: LiveData<Result<*>> = mutableUpdates

    /** Whether the next list load shows the full-screen loader (pull-to-refresh does not). */
    private var showLoader = true

    /**
     * applyTopFilter reads value back as the current filters, so the last published params are the
     * base for the next chip change.
     */
    internal val mutableFilteringParams = SingleLiveEvent<FilteringParams>()
    val filteringParams: SingleLiveEvent<FilteringParams> = mutableFilteringParams
    private val mutableSortSelection = SingleLiveEvent<SortLocal>()

    var isInitialLoad: Boolean = true

    val loadingState = ScrollStateKeeper()

    /**
     * Returns the saved products sort as a SortLocal that carries only its apiKey, with an empty
     * title and not selected. Returns null when nothing is saved.
     */
    internal suspend fun loadUserSortSettings(): SortLocal? {
        try {
            val sectionsSettings = getUserSettingsSectionUseCase.execute(NoParams)
            return sectionsSettings?.productsSort?.let {
                SortLocal(
                    apiKey = it,
                    title = "",
                    isSelected = false
                )
            }
        } catch (e: Exception) {
            // A failed read is logged and keeps the present sort instead of clearing it.
            ErrorLogger.logError(e)
            return currentSort
        }
    }

    /** Pages the listing through the factory into products. */
    internal fun launchProducts(pagingFactory: () -> Flow<PagingData<Product>>) =
        launchPagingData(pagingFactory, mutableProducts)

    /**
     * Reloads the listing with the given sort and filters. withLoader false (pull-to-refresh)
     * keeps the content on screen while the list reloads.
     */
    fun loadData(brandSlug: String?, categoryId: Long, sort: SortLocal?, filters: Map<String, String>, withLoader: Boolean) {
        // Set before the launch so that the load states of this reload use the new loader choice.
        showLoader = withLoader
        viewModelScope.launch { initLoad(sort, brandSlug, categoryId, filters) }
    }

    /** Paging load states of the list become the screen's loading state. */
    fun onLoadStateChanged(loadState: CombinedLoadStates) {
        // applyLoadState is declared on BaseViewModel's companion, and with() brings it into scope
        // here.
        with(BaseViewModel) { mutableUpdates.applyLoadState(loadState, showLoader) }
    }

    fun applyFilters(params: FilteringParams) {
        // Replaces the whole filter set, whereas applyTopFilter changes one property value.
        mutableFilteringParams.value = params
    }

    /** The estimate's screen, by its link, with the estimate's id, product count, created value and title. */
    fun goToSaveEstimateItem(id: Long, countProducts: Long, created: Long, title: String) =
        navigate(outDestinations.saveEstimateItem(id, countProducts, created, title))

    /** A link of a product row (its calculator), through the link helper. */
    fun goToSearchEstimate(url: String) = navigate(outDestinations.searchEstimates(url))

    fun openProduct(product: Product, position: Int, estimateId: Long) {
        navigate(ToProductAction(product.code, estimateId, null, position))
    }

    /** The promo's own screen, through its link. */
    fun openPromo(promo: Promo) {
        // The resource is a format pattern, and the promo's id is substituted into it.
        val link = resourcesRepository.getString(R.string.catalog_deeplink_promo).format(promo.promoId)
        // A URI-only request, with a null action and a null mime type.
        navigate(NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(Uri.parse(link), null, null), null))
    }

    /** A tapped chip carries its shown state: the tap asks for the other one. */
    fun onTopFilterClick(topFilter: TopFilter) = applyTopFilter(topFilter.copy(checked = !topFilter.checked))

    fun applyTopFilter(topFilter: TopFilter) {
        // Null until some params are published, in which case the merge starts from an empty map.
        // toMutableMap copies the map, so the earlier params are left unchanged.
        val currentParams = filteringParams.value
        val filteringProperties: MutableMap<String, String> =
            currentParams?.filteringProperties?.toMutableMap() ?: mutableMapOf()

        // Several values of one property are kept in one string separated by "|"
        if (topFilter.checked) {
            // Checking "blue" when "red|blue" is already stored leaves the string as it is.
            if (filteringProperties.containsKey(topFilter.property)) {
                val values = filteringProperties[topFilter.property].orDefault()
                // A value already among the joined values is not appended again. Checking
                // "blue" on "red" gives "red|blue".
                if (!values.split("|").contains(topFilter.value)) {
                    filteringProperties[topFilter.property] = "$values|${topFilter.value}"
                }
            } else {
                // The first value of a property is stored without a separator.
                filteringProperties[topFilter.property] = topFilter.value
            }
        } else {
            if (filteringProperties.containsKey(topFilter.property)) {
                val values = filteringProperties[topFilter.property]
                // contains() is a substring test, but the split and filter below remove exact
                // values only. Unchecking "red" from "red|blue" leaves "blue". Unchecking the last
                // value leaves an empty string under the key.
                if (values != null && values.contains(topFilter.value)) {
                    val propertyValues = filteringProperties[topFilter.property].orDefault().split("|")
                        .filterNot { it == topFilter.value }
                    filteringProperties[topFilter.property] = propertyValues.joinToString("|")
                }
            }
        }

        // Only the property map is passed, so any other FilteringParams fields take their
        // constructor defaults.
        val newParams = FilteringParams(
            filteringProperties = filteringProperties
        )
        // Publishing notifies observers and makes these params the base for the next chip change.
        mutableFilteringParams.value = newParams
    }

    fun loadBrandProducts(categoryId: Long, storeId: Long, brandSlug: String?) {
        // The two branches differ only in the brand slug. Both pass currentSort, so the opened
        // listing starts with the present sort.
        val screenPagedProducts = when (brandSlug) {
            null -> CatalogNavAction(
                categoryId,
                null,
                storeId,
                currentSort,
                null,
                null
            )
            else -> CatalogNavAction(
                categoryId,
                brandSlug,
                storeId,
                currentSort,
                null,
                null
            )
        }
        navigate(screenPagedProducts)
    }

    /**
     * Adapts NavDirections to the NavigationCommand-based navigate of the base class.
     */
    private fun navigate(directions: NavDirections) {
        navigate(
            NavigationCommand.DirectionsCommand(directions, null)
        )
    }

    /** The favourites' categories page (the out destinations' link to it). */
    fun openFavorites() = navigate(outDestinations.getEstimates())

    fun showChangeQuantityDialog(
        productId: String, quantity: Double, increment: Double,
        catalogMode: CatalogMode
    ) {
        // The dialog gets the current quantity and increment step. It caps the value at 1E6 and
        // sets mustBeGreaterThanZero to false.
        navigate(
            ChangeQuantityNavAction(
                ChangeProductQuantityData(
                    hint = resourcesRepository.getString(R.string.change_product_quantity_dialog_label),
                    qty = quantity,
                    incrementStep = increment,
                    mustBeGreaterThanZero = false,
                    max = 1E6,
                    mode = catalogMode
                ),
                productId
            )
        )
    }

    /**
     * The filter list comes from the last loaded category data, or from the brand data when
     * brandId is given. If that data has not arrived yet, nothing is opened.
     */
    fun openFilters(categoryId: Long, brandId: String?) {
        if (brandId == null) {
            mutableCategoryData.value?.let {
                navigate(
                    inDestinations.toFilterFragment(
                        FilterMode.SECTIONS,
                        null,
                        categoryId,
                        it.filters
                    )
                )
            }
        } else {
            mutableBrandData.value?.let {
                navigate(
                    inDestinations.toFilterFragment(
                        FilterMode.BRAND,
                        brandId,
                        categoryId,
                        it.filters
                    )
                )
            }
        }
    }
}
