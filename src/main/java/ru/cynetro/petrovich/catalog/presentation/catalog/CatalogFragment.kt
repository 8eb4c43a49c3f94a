package ru.cynetro.petrovich.catalog.presentation.catalog

import android.os.Bundle
import androidx.appcompat.widget.ListPopupWindow
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.cynetro.petrovich.cartcore.extensions.createCartOperationsPlugin
import ru.cynetro.petrovich.catalog.R
import ui.binding.CatalogSearchScreenBinding
import app.catalog.CatalogDirections
import app.catalog.CatalogFragmentArgs
import app.catalog.CatalogSearchNavAction
import app.catalog.VoiceSearchAction
import ru.cynetro.petrovich.catalog.presentation.breadcrumbs.BreadcrumbsAdapter
import ru.cynetro.petrovich.catalog.presentation.breadcrumbs.BreadcrumbItem
import app.catalog.product.ProductCardAnalyticsTracker
import ru.cynetro.petrovich.catalogcore.data.model.Category
import ru.cynetro.petrovich.catalogcore.managers.FilterPropertiesHelper
import ru.cynetro.petrovich.catalogcore.presentation.CategoryAdapter
import ru.cynetro.petrovich.catalogcore.presentation.ProductsAdapter
import ru.cynetro.petrovich.catalogcore.presentation.SortFilterItemAdapter
import ru.cynetro.petrovich.catalogcore.presentation.changequantity.ChangeProductQuantityDialogFragment
import ru.cynetro.petrovich.catalogcore.presentation.dashboard.CatalogMode
import ru.cynetro.petrovich.catalogcore.presentation.filter.FilteringParams
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortFragment
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import util.result.Result2 as Result
import ru.cynetro.petrovich.commonmvvm.extensions.observeNavigationCommands
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper
import app.ui.extensions.addDrawableDivider
import app.ui.extensions.removeAllItemDecorations
import app.ui.extensions.setOnRefreshAction
import paging.loadstate.PagingLoadStateAdapter
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appmetrica.events.commom.AmShowScreenEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer.events.AfShowResultsEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.catalog.FbAmCatalogOpenSortEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.search.FbAmSearchVoiceEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.firebase.events.common.FbScreenViewEvent

/**
 * Catalog screen for one category or one brand page. A non-zero estimate id from the arguments
 * switches it into estimate mode, which changes the plugins, the title icon, the promos and the
 * bottom panel.
 */
class CatalogFragment :
    BaseFragment(2131558496) {

    lateinit var filterPropertiesHelper: FilterPropertiesHelper
    lateinit var adapters: List<RecyclerView.Adapter<out RecyclerView.ViewHolder>>
    var breadcrumbPopupWindow: ListPopupWindow? = null
    lateinit var breadcrumbsAdapter: BreadcrumbsAdapter
    lateinit var categoryAdapter: CategoryAdapter
    lateinit var sortFilterItemAdapter: SortFilterItemAdapter
    lateinit var productsAdapter: ProductsAdapter

    val binding: CatalogSearchScreenBinding by viewBinding(CatalogFragmentBindingFactory())
    val viewModel: CatalogViewModel by appViewModels()
    internal val catalogArgs: CatalogFragmentArgs by navArgs()

    private val estimateId: Long by lazy {
        catalogArgs.estimateId
    }
    /**
     * Lazy, so the arguments are read only after the fragment has them.
     */
    private val mode: CatalogMode by lazy {
        CatalogMode.fromCode(estimateId)
    }


    /**
     * These ids must match the adapters' own view types, since isolation is turned off.
     */
    private val dividerViewTypes = listOf(2131558757, 2131558648)

    private val showProductCardEventHelper by lazy {
        ProductCardAnalyticsTracker(analyticsManager, screenAnalyticsName)
    }

    /**
     * Keeps first-seen order and ignores duplicates.
     */
    val shownProducts = LinkedHashSet<Any>()

    /**
     * Defaults to the current sort and the view model's current filters, or an empty map when it
     * has none. Pull-to-refresh passes withLoader = false.
     */
    private fun reloadData(sortLocal: SortLocal? = viewModel.currentSort, withLoader: Boolean = true) {
        val filters = viewModel.filteringParams.value?.filteringProperties ?: emptyMap()
        viewModel.loadData(catalogArgs.brandSlug, catalogArgs.categoryCode, sortLocal, filters, withLoader)
    }

    /**
     * Linear layout for the plain category list. It uses every adapter except the grid one. View
     * types are not isolated, so each child keeps its own view type ids, and the divider lookup by
     * id relies on that.
     */
    private fun initLayoutManager() {
        binding.recyclerView.apply {
            // No item animations run when the layout and the whole adapter are swapped on each
            // data emission.
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext())
            adapter = ConcatAdapter(
                ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
                adapters
            )
            // Called on every category or brand emission, so old decorations are removed first.
            // Otherwise dividers would stack up.
            removeAllItemDecorations()
            addDrawableDivider(viewTypes = dividerViewTypes)
        }
    }

    /** Filters of the category, or of the brand on brand pages. */
    fun openFilters() {
        viewModel.openFilters(catalogArgs.categoryCode, catalogArgs.brandSlug)
    }

    /** The picked sort reloads the list. */
    fun updateSortSelection(sort: SortLocal) {
        reloadData(sort)
    }

    /**
     * The sort list comes from brand data on brand pages and from category data otherwise. Nothing
     * opens until that data has loaded.
     */
    private fun openSort() {
        analyticsManager.trackEvent(FbAmCatalogOpenSortEvent(catalogArgs.categoryCode))

        if (catalogArgs.brandSlug == null) {
            val data = viewModel.categoryData.value
            data?.let {
                viewModel.navigate(CatalogDirections.toSortFragment(it.sort))
            }
        } else {
            val data = viewModel.brandData.value
            data?.let {
                viewModel.navigate(CatalogDirections.toSortFragment(it.sort))
            }
        }
    }

    /**
     * The empty view appears only when there are no products and at least one filter is selected.
     * With no filters the list stays visible, so categories can still be shown.
     */
    private fun updateEmptyViewVisibility(hasProducts: Boolean, selectedFiltersCount: Int) {
        val isEmptyVisible = !hasProducts && selectedFiltersCount > 0
        binding.emptyView.isVisible = isEmptyVisible
        binding.refreshLayout.isVisible = !isEmptyVisible
    }

    /**
     * Builds the breadcrumbs row from the category's own breadcrumbs, after the catalog root. The
     * root crumb leads back to the catalog tab.
     */
    private fun handleBreadcrumbs(category: Category) {
        val breadcrumbs = arrayListOf<BreadcrumbItem>(BreadcrumbItem.Catalog(getString(R.string.tab_catalog)))
        category.breadcrumbs.filter { it.code != 0L }.mapTo(breadcrumbs) { BreadcrumbItem.Breadcrumb(it) }
        breadcrumbsAdapter.apply {
            needOpenCatalogDashboard = { viewModel.navigateBack() }
            submitBreadcrumbs(2131165894, breadcrumbs)
        }
    }

    private fun updateSortAndFilterFixedView(
        selectedFiltersCount: Int,
        sortTitle: String
    ) {
        val sortAndFiltersView = binding.sortAndFiltersView
        sortAndFiltersView.setSelectedSortText(sortTitle)
        sortAndFiltersView.setOnSortClickListener(::openSort)
        sortAndFiltersView.setOnFilterClickListener(OpenFiltersAction(this))
        sortAndFiltersView.setSelectedFiltersCount(selectedFiltersCount)
    }

    private fun setupFixedTopFilters() {
        binding.sortAndFiltersView.apply {
            setOnTopFilterClick {
                viewModel.applyTopFilter(it)
            }
        }
    }

    override fun injectDependencies() {
        // Filters parsed from the link in the arguments take priority over those already held by
        // the view model. With neither, the map is empty.
        val filteringParams = catalogArgs.url?.let { link ->
            FilteringParams(FilterPropertiesHelper.parseQueryParameters(link))
        }
        val filters = filteringParams?.filteringProperties
            ?: viewModel.filteringParams.value?.filteringProperties
            ?: emptyMap()
        // The sort from the arguments carries only its code, with an empty title and not selected.
        val sortLocal = catalogArgs.sort ?: catalogArgs.sortKey?.let { SortLocal(it, "", false) }

        lifecycleScope.launch {
            viewModel.initLoad(sortLocal, catalogArgs.brandSlug, catalogArgs.categoryCode, filters)
        }
    }

    val screenAnalyticsName: FbAmAnalyticScreenName
        get() = if (CatalogMode.isEstimate(mode)) {
            FbAmAnalyticScreenName.CATALOG_CATEGORY_ESTIMATE_REGIME
        } else {
            FbAmAnalyticScreenName.CATALOG_CATEGORY
        }

    override fun getAnalyticsScreenName() = screenAnalyticsName

    /**
     * Outside estimate mode the cart plugin is wired to the products adapter. The estimate mode's
     * plugin stays out of the build.
     */
    override fun initPlugins() {
        super.initPlugins()
        if (!CatalogMode.isEstimate(mode)) {
            addPlugin(
                createCartOperationsPlugin(
                    adapter = productsAdapter,
                    getScreenName = { screenAnalyticsName }
                )
            )
        }
    }

    override fun onBindViewModel() = with(viewModel) {
        observeNavigationCommands(this)

        // The state flipper is only driven when the list is empty, a load is in progress, a
        // failure arrived, an error is still shown, or a partial page has more to load. In every
        // other case existing content stays on screen and only the refresh indicator is stopped.
        observeLiveData(updates) { result ->
            val state = binding.stateFlipper.state
            val isLoading = state == StateViewFlipper.State.LOADING
            val isPartialWithMore = result is Result.Partial && result.hasMore
            val isFailure = result is Result.Failure
            val needShowState = listOf(
                productsAdapter.itemCount == 0,
                isLoading,
                isFailure,
                state == StateViewFlipper.State.ERROR,
                isPartialWithMore
            ).any { it }
            if (needShowState) {
                binding.stateFlipper.setStateFromResult(result, binding.refreshLayout)
            } else {
                when (result) {
                    is Result.Success -> binding.refreshLayout.isRefreshing = false
                    is Result.Failure -> binding.refreshLayout.isRefreshing = false
                    else -> Unit
                }
            }
        }

        observeLiveData(categoryData) { data ->
            handleBreadcrumbs(data.currentCategory)

            val products = data.products
            val hasProducts = products.isNotEmpty()
            val category = data.currentCategory
            val subcategories = category.children

            sortFilterItemAdapter.updateSelection(
                data.sort.firstOrNull { it.isSelected }?.title.orEmpty(),
                data.filters,
                hasProducts
            )
            updateSortAndFilterFixedView(
                data.filters.count { it.hasCheckedValues() },
                data.sort.firstOrNull { it.isSelected }?.title.orEmpty()
            )
            // Top filters are replaced only when there are products. Otherwise the previous ones
            // remain.
            if (hasProducts) {
                binding.sortAndFiltersView.setTopFilters(data.topFilters)
            }

            // With no products the subcategory list is expanded, because it is then the main
            // content.
            if (!hasProducts) {
                categoryAdapter.showAll()
            }
            categoryAdapter.setItems(subcategories)
            initLayoutManager()

            updateEmptyViewVisibility(hasProducts, data.filters.count { it.hasCheckedValues() })

            analyticsManager.trackEvent(AfShowResultsEvent(products.map { it.code }))
        }
        observeLiveData(products) { pagingData ->
            productsAdapter.submitData(viewLifecycleOwner.lifecycle, pagingData)
        }
        // A filter change resets the top filter scroll position in the fixed view before
        // reloading.
        observeLiveData(filteringParams) {
            binding.sortAndFiltersView.topFiltersScrollState = null
            reloadData()
        }
        observeLiveData(brandData) { data ->
            val hasProducts = data.products.isNotEmpty()
            val categories = data.categories

            sortFilterItemAdapter.updateSelection(
                data.sort.firstOrNull { it.isSelected }?.title.orEmpty(),
                data.filters,
                hasProducts
            )
            updateSortAndFilterFixedView(
                data.filters.count { it.hasCheckedValues() },
                data.sort.firstOrNull { it.isSelected }?.title.orEmpty()
            )
            if (!hasProducts) {
                categoryAdapter.showAll()
            }
            categoryAdapter.setItems(categories)
            initLayoutManager()

            updateEmptyViewVisibility(hasProducts, data.filters.count { it.hasCheckedValues() })
        }
    }

    /**
     * Adapters are fields that outlive the view, so the RecyclerView link is cleared here. An open
     * breadcrumb popup is dismissed so it does not outlive the window.
     */
    override fun onDestroyView() {
        adapters = emptyList()
        binding.recyclerView.adapter = null
        breadcrumbPopupWindow?.dismiss()
        breadcrumbPopupWindow = null
        super.onDestroyView()
    }

    override fun initViews(bundle: Bundle?) {
        with(binding) {
            toolbar.setNavigationOnClickListener { viewModel.navigateBack() }
            searchView.setupFieldClick(
                {
                    // Falls back to 0 when no category data is loaded, as on brand pages.
                    val categoryId = viewModel.categoryData.value?.currentCategory?.code ?: 0
                    viewModel.navigate(NavigationCommand.DirectionsCommand(CatalogSearchNavAction(categoryId, null, estimateId), null))
                },
                {
                    analyticsManager.trackEvent(FbAmSearchVoiceEvent())
                    viewModel.navigate(NavigationCommand.DirectionsCommand(VoiceSearchAction(estimateId), null))
                }
            )
            refreshLayout.setOnRefreshAction {
                reloadData(withLoader = false)
            }
            stateFlipper.setRetryMethod { reloadData() }
            emptyView.apply {
                setEmptyImage(0)
                setEmptyAnimation(2131951616)
                setEmptyTitle(2132018445)
                setEmptyComment(2132018444)
                setEmptyButtonListener {
                    viewModel.applyFilters(FilteringParams(null))
                }
            }

            // Puts the fixed sort/filter view into a neutral state, with no filters and no sort
            // title, before any data arrives.
            updateSortAndFilterFixedView(0, "")
            setupFixedTopFilters()

            // List order defines the section order on screen: breadcrumbs, category list,
            // sort/filter row, then products with the paging footer.
            adapters = listOf(
                breadcrumbsAdapter,
                categoryAdapter.apply {
                    onCategoryClick = {
                        viewModel.loadBrandProducts(
                            it.code,
                            estimateId,
                            catalogArgs.brandSlug
                        )
                    }
                },
                sortFilterItemAdapter.apply {
                    onSortClick = ::openSort
                    onFilterClick = OpenFiltersAction(this@CatalogFragment)
                },
                productsAdapter.apply {
                    screenName = screenAnalyticsName
                    addLoadStateListener { loadState ->
                        viewModel.onLoadStateChanged(loadState)
                    }
                    this.mode = this@CatalogFragment.mode
                    onProductClick = { product, position ->
                        viewModel.openProduct(product, position, estimateId)
                    }
                    onProductAmountClick = CartQuantityChangeAction(viewModel)
                    onProductFullVisible = ProductShownAction(showProductCardEventHelper)
                    onProductUnitChange = ChangeUnitTrackingAction(this@CatalogFragment)
                }.withLoadStateFooter(
                    PagingLoadStateAdapter(
                        { productsAdapter.retry() },
                        { refreshLayout.isRefreshing = false }
                    )
                )
            )

            SortFragment.setSortResultListener(this@CatalogFragment, SortResultListener(this@CatalogFragment))
            setFragmentResultListener("filtering_query_params_request_key", FilteringParamsResultListener(this@CatalogFragment))
            ChangeProductQuantityDialogFragment.setChangeProductQuantityFragmentResultListener(
                this@CatalogFragment
            ) { mode, productId, amount ->
                if (mode == CatalogMode.CART) productsAdapter.addToCart(productId, amount)
            }

            if (CatalogMode.isEstimate(mode)) {
                // The bottom panel is hidden in estimate mode, the list keeps a bottom offset instead
                val bottomPadding = resources.getDimensionPixelSize(2131166189)
                recyclerView.updatePadding(bottom = bottomPadding)
            }
        }
    }

    override fun trackScreenView() {
        val screenViewEvent = FbScreenViewEvent(screenAnalyticsName, catalogArgs.categoryCode)
        val showScreenEvent = AmShowScreenEvent(screenAnalyticsName, catalogArgs.categoryCode)
        analyticsManager.trackEvent(screenViewEvent, showScreenEvent)
    }
}
