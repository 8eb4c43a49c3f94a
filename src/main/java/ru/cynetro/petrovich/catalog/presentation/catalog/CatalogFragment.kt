package ru.cynetro.petrovich.catalog.presentation.catalog

import android.os.Bundle
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.cynetro.petrovich.cartcore.pluginframework.CartOperationsHolder
import ru.cynetro.petrovich.cartcore.pluginframework.CartOperationsPlugin
import ru.cynetro.petrovich.catalog.data.model.Brand
import ru.cynetro.petrovich.catalog.databinding.FragmentCatalogBinding
import ru.cynetro.petrovich.catalog.presentation.breadcrumbs.BreadcrumbsAdapter
import ru.cynetro.petrovich.catalog.presentation.breadcrumbs.BreadcrumbsHelper
import ru.cynetro.petrovich.catalog.presentation.catalog.adapter.CurrentCategoryTitleAdapter
import app.catalog.product.ProductCardAnalyticsTracker
import ru.cynetro.petrovich.catalogcore.data.model.Category
import ru.cynetro.petrovich.catalogcore.managers.FilterPropertiesHelper
import ru.cynetro.petrovich.catalogcore.presentation.CategoryAdapter
import ru.cynetro.petrovich.catalogcore.presentation.CategoryGridAdapter
import ru.cynetro.petrovich.catalogcore.presentation.ProductsAdapter
import ru.cynetro.petrovich.catalogcore.presentation.SortFilterItemAdapter
import ru.cynetro.petrovich.catalogcore.presentation.changequantity.ChangeProductQuantityDialogFragment
import ru.cynetro.petrovich.catalogcore.presentation.dashboard.CatalogMode
import ru.cynetro.petrovich.catalogcore.presentation.filter.FilteringParams
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortFragment
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal
import ru.cynetro.petrovich.catalogcore.presentation.topfilters.TopFiltersItemAdapter
import ru.cynetro.petrovich.commoncore.data.model.Promo
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import util.result.Result2 as Result
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper
import ru.cynetro.petrovich.commonui.extensions.addDividers
import ru.cynetro.petrovich.commonui.extensions.addGridSpacingDecoration
import ru.cynetro.petrovich.commonui.extensions.clearItemDecorations
import ru.cynetro.petrovich.commonui.extensions.hideKeyboardOnOutsideClick
import app.ui.extensions.setOnRefreshAction
import ru.cynetro.petrovich.commonui.extensions.showSnackbar
import paging.loadstate.PagingLoadStateAdapter
import ru.cynetro.petrovich.estimatescore.pluginframework.TordeTecOperationsHolder
import ru.cynetro.petrovich.estimatescore.pluginframework.TordeTecOperationsPlugin
import ru.cynetro.petrovich.fav.presentation.change.FavoriteChangeableFragment
import ru.cynetro.petrovich.promocore.presentation.banner.PromosBannerAdapter
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appmetrica.events.commom.AmShowScreenEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer.events.AfShowResultsEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.catalog.FbAmCatalogAddCategoryWishlistEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.catalog.FbAmCatalogOpenSortEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.promo.FbAmPromoClickEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.search.FbAmSearchVoiceEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.firebase.events.common.FbScreenViewEvent

/**
 * Catalog screen for one category or one brand page. A non-zero estimate id from the arguments
 * switches it into estimate mode, which changes the plugins, the title icon, the promos and the
 * bottom panel.
 */
class CatalogFragment :
    BaseFragment(layoutResId = 2131558496),
    FavoriteChangeableFragment {

    lateinit var breadcrumbsHelper: BreadcrumbsHelper
    lateinit var topFiltersItemAdapter: TopFiltersItemAdapter
    lateinit var filterPropertiesHelper: FilterPropertiesHelper
    lateinit var adapters: List<RecyclerView.Adapter<out RecyclerView.ViewHolder>>
    var breadcrumbPopupWindow: ListPopupWindow? = null
    lateinit var breadcrumbsAdapter: BreadcrumbsAdapter
    lateinit var categoryAdapter: CategoryAdapter
    lateinit var categoryGridAdapter: CategoryGridAdapter
    lateinit var currentCategoryTitleAdapter: CurrentCategoryTitleAdapter
    lateinit var sortFilterItemAdapter: SortFilterItemAdapter
    lateinit var promosAdapter: PromosBannerAdapter
    lateinit var productsAdapter: ProductsAdapter

    private val binding: FragmentCatalogBinding by viewBinding()
    override val viewModel: CatalogViewModel by appViewModels()
    private val catalogArgs: CatalogFragmentArgs by navArgs()

    private val estimateId: Long by lazy {
        catalogArgs.estimateId
    }
    /**
     * Lazy, so the arguments are read only after the fragment has them.
     */
    private val mode: CatalogMode by lazy {
        CatalogMode.fromCode(estimateId)
    }

    override val removedFromFavoritesMessageRes: Int = 2132017895
    override val addedToFavoritesMessageRes: Int = 2132017896
    override val lightStatusBar: Boolean = true

    /**
     * These ids must match the adapters' own view types, since isolation is turned off.
     */
    private val dividerViewTypes = listOf(2131558757, 2131558648)
    private val gridSpacingViewTypes = listOf(2131558647, 2131558719)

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
        binding.recyclerViewCatalog.apply {
            // No item animations run when the layout and the whole adapter are swapped on each
            // data emission.
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext())
            adapter = ConcatAdapter(
                ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
                adapters.filterNot { it is CategoryGridAdapter }
            )
            // Called on every category or brand emission, so old decorations are removed first.
            // Otherwise dividers would stack up.
            clearItemDecorations()
            addDividers(dividerViewTypes)
        }
    }

    /**
     * The order of checks matters. An empty category list wins first, then a collapsed list with
     * no promos, and every other case gets the last background.
     */
    private fun updateSortFilterBackground(hasPromos: Boolean) {
        val backgroundRes = when {
            categoryAdapter.itemCount == 0 -> 2131165906
            !categoryAdapter.isExpanded() && !hasPromos -> 2131165894
            else -> 2131165886
        }
        sortFilterItemAdapter.apply {
            this.backgroundRes = backgroundRes
            notifyDataSetChanged()
        }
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
                viewModel.navigate(viewModel.directions.actionGlobalSortFragment(it.sorts))
            }
        } else {
            val data = viewModel.brandData.value
            data?.let {
                viewModel.navigate(viewModel.directions.actionGlobalSortFragment(it.sorts))
            }
        }
    }

    /**
     * The empty view appears only when there are no products and at least one filter is selected.
     * With no filters the list stays visible, so categories can still be shown.
     */
    private fun updateEmptyViewVisibility(hasProducts: Boolean, selectedFiltersCount: Int) {
        val isEmptyVisible = !hasProducts && selectedFiltersCount > 0
        binding.emptyViewProducts.isVisible = isEmptyVisible
        binding.swipeRefreshLayoutCatalog.isVisible = !isEmptyVisible
    }

    override fun trackRemoveFromFavorites() {}

    /**
     * The first padding applies when categories exist and either only grid ones are shown or the
     * list is expanded. Otherwise the second padding applies.
     */
    private fun updatePromosPadding() {
        val hasCategories = categoryAdapter.itemCount > 0 || categoryGridAdapter.itemCount > 0
        val hasListCategories = categoryAdapter.itemCount > 0
        val topPaddingRes = if (hasCategories && (!hasListCategories || categoryAdapter.isExpanded())) {
            2131166196
        } else {
            2131166189
        }
        promosAdapter.apply {
            this.topPaddingRes = topPaddingRes
            notifyDataSetChanged()
        }
    }

    /**
     * Only acts when the title row exists. The payload asks for a partial rebind of that single
     * row.
     */
    override fun updateFavoriteState() {
        if (currentCategoryTitleAdapter.itemCount == 1) {
            currentCategoryTitleAdapter.notifyItemChanged(0, "update_fav_state")
        }
    }

    /**
     * Builds the title row. With a brand, an empty title becomes the brand name. A title that
     * lacks the brand name gets it appended, so "Drills" with brand "Bx" becomes "Drills Bx". A
     * title that already contains it, or a blank brand name, leaves the title unchanged.
     */
    private fun handleTitle(
        title: String,
        isModernTemplate: Boolean,
        hasSubcategories: Boolean,
        brand: Brand?
    ) {
        val adapter = currentCategoryTitleAdapter
        val background = if (isModernTemplate && hasSubcategories) {
            2131166191
        } else {
            2131166196
        }
        // The favorite icon is hidden on brand pages and in estimate mode.
        val showCategoryIcon = brand == null && !CatalogMode.isEstimate(mode)

        var categoryName = title
        if (brand != null) {
            if (categoryName.isEmpty()) {
                categoryName = brand.name
            } else if (!brand.name.isBlank() && !categoryName.contains(brand.name)) {
                categoryName = "$categoryName ${brand.name}"
            }
        }

        adapter.setCurrentCategory(categoryName, catalogArgs.categoryCode, background, showCategoryIcon)
        // The handler is assigned only when the icon is shown. Otherwise any earlier handler stays
        // set on the adapter.
        if (showCategoryIcon) {
            adapter.openCategories = { isFavorite ->
                changeFavorite(isFavorite, this@CatalogFragment, null)
            }
        }
        adapter.onFavoriteChanged = {
            checkAuthorized(this@CatalogFragment)
        }
    }

    private fun handleBreadcrumbs(category: Category) {
        val breadcrumbs = breadcrumbsHelper.createBreadcrumbs(category)
        breadcrumbsAdapter.apply {
            setBreadcrumbs(2131165894, breadcrumbs)
            onItemClickListener = { viewModel.openBreadcrumb(it) }
            togglePopupListener = { breadcrumbPopupWindow = it }
        }
    }

    private fun updateSortAndFilterFixedView(
        selectedFiltersCount: Int,
        sortTitle: String
    ) {
        val sortAndFiltersView = binding.sortAndFiltersView
        sortAndFiltersView.setSelectedSortText(sortTitle)
        sortAndFiltersView.setOnSortClickListener(::openSort)
        sortAndFiltersView.setOnFilterClickListener {
            viewModel.openFilters(catalogArgs.categoryCode, catalogArgs.brandSlug)
        }
        sortAndFiltersView.setSelectedFiltersCount(selectedFiltersCount)
    }

    private fun setupFixedTopFilters() {
        binding.sortAndFiltersView.apply {
            setOnTopFilterClick {
                viewModel.onTopFilterClick(it)
            }
            setOnTopFiltersScrollListener {
                topFiltersItemAdapter.scrollState = it
            }
        }
    }

    private fun onBannerVisible(promo: Promo, position: Int) {
        viewModel.onBannerVisible(promo, position)
    }

    private fun trackChangeProductUnit(unit: String) {
        viewModel.trackChangeProductUnit(unit)
    }

    override fun navigateToMain() {
        viewModel.navigate(viewModel.screens.main())
    }

    override fun loadInitialData() {
        // The category id must be set before initLoad starts loading products.
        viewModel.productsParams.categoryId = catalogArgs.categoryCode

        // Filters parsed from the link in the arguments take priority over those already held by
        // the view model. With neither, the map is empty.
        val filteringParams = catalogArgs.url?.let { link ->
            FilteringParams(filterPropertiesHelper.parse(link))
        }
        val filters = filteringParams?.filteringProperties
            ?: viewModel.filteringParams.value?.filteringProperties
            ?: emptyMap()
        // The sort from the arguments carries only its code, with an empty title and not selected.
        val sortLocal = catalogArgs.sortCode?.let { SortLocal(it, "", false) }

        viewModel.initLoad(sortLocal, catalogArgs.brandSlug, catalogArgs.categoryCode, filters)
    }

    override fun trackAddToFavorites() {
        analyticsManager.trackEvent(
            FbAmCatalogAddCategoryWishlistEvent(catalogArgs.categoryCode)
        )
    }

    override val screenAnalyticsName: FbAmAnalyticScreenName
        get() = if (CatalogMode.isEstimate(mode)) {
            FbAmAnalyticScreenName.CATALOG_CATEGORY_ESTIMATE_REGIME
        } else {
            FbAmAnalyticScreenName.CATALOG_CATEGORY
        }

    /**
     * Estimate mode binds the estimate plugin to the products adapter's estimate delegate. Every
     * other mode installs the cart plugin and wires it to the same adapter.
     */
    override fun initPlugins() {
        super.initPlugins()
        if (CatalogMode.isEstimate(mode)) {
            val plugin = TordeTecOperationsPlugin(
                this,
                pluginHost,
                object : TordeTecOperationsHolder {
                    override fun setOnTordeTecOperationsClickListener(
                        onTordeTecOperationsClickListener: TordeTecOperationsPlugin.OnTordeTecOperationsClickListener
                    ) {
                        productsAdapter.estimateOperationsDelegate.clickListener =
                            onTordeTecOperationsClickListener
                    }

                    override fun getOperationsViewModel() = viewModel
                },
                estimateId,
                { estimate ->
                    if (!CatalogMode.isEstimate(mode)) {
                        showSnackbar(
                            getString(2132018378),
                            getString(2132018377),
                            onActionClick = { viewModel.openEstimate(estimate) }
                        )
                    }
                },
                { screenAnalyticsName }
            )
            plugin.bindDelegate(productsAdapter.estimateOperationsDelegate)
            addPlugin(plugin)
        } else {
            addPlugin(
                CartOperationsPlugin(
                    this,
                    pluginHost,
                    object : CartOperationsHolder {
                        override fun setOnCartOperationsClickListener(
                            onCartOperationsClickListener: CartOperationsPlugin.OnCartOperationsClickListener
                        ) {
                            productsAdapter.cartOperationsClickListener = onCartOperationsClickListener
                        }

                        override fun getCartOperationsAdapter() = productsAdapter
                    },
                    screenNameProvider = { screenAnalyticsName }
                )
            )
        }
    }

    override fun onBindViewModel() = with(viewModel) {
        bindBaseViewModel(this)
        observeFavoriteChanges(this@CatalogFragment, this, this@CatalogFragment)

        // The state flipper is only driven when the list is empty, a load is in progress, a
        // failure arrived, an error is still shown, or a partial page has more to load. In every
        // other case existing content stays on screen and only the refresh indicator is stopped.
        subscribe(loadingState) { result ->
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
                binding.stateFlipper.setStateFromResult(result, binding.swipeRefreshLayoutCatalog)
            } else {
                when (result) {
                    is Result.Success -> binding.swipeRefreshLayoutCatalog.isRefreshing = false
                    is Result.Failure -> binding.swipeRefreshLayoutCatalog.isRefreshing = false
                    else -> Unit
                }
            }
        }

        subscribe(categoryData) { data ->
            handleBreadcrumbs(data.category)

            val products = data.products
            val hasProducts = products.isNotEmpty()
            val category = data.category
            // The grid template is used only when the category also has products. A modern
            // category without products falls back to the list layout.
            val isModernTemplate = category.viewTemplate == Category.ViewTemplate.MODERN && hasProducts
            val subcategories = category.subcategories
            val hasSubcategories = subcategories.isNotEmpty()

            handleTitle(category.name, isModernTemplate, hasSubcategories, null)
            sortFilterItemAdapter.setData(
                data.sorts.firstOrNull { it.isSelected }?.title.orEmpty(),
                data.filters,
                hasProducts
            )
            updateSortAndFilterFixedView(
                data.filters.count { it.isSelected },
                data.sorts.firstOrNull { it.isSelected }?.title.orEmpty()
            )
            // Top filters are replaced only when there are products. Otherwise the previous ones
            // remain.
            if (hasProducts) {
                binding.sortAndFiltersView.setTopFilters(data.topFilters)
                topFiltersItemAdapter.setItems(data.topFilters)
            }

            val promos = data.promos
            // Two-span grid with a custom span lookup. CategoryAdapter is left out here, mirroring
            // how the list layout leaves out the grid adapter, and grid spacing is added on top of
            // the dividers.
            if (isModernTemplate) {
                categoryGridAdapter.setItems(subcategories)
                binding.recyclerViewCatalog.apply {
                    itemAnimator = null
                    layoutManager = GridLayoutManager(requireContext(), 2).apply {
                        spanSizeLookup = CatalogSpanSizeLookup(this@CatalogFragment)
                    }
                    adapter = ConcatAdapter(
                        ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
                        adapters.filterNot { it is CategoryAdapter }
                    )
                    clearItemDecorations()
                    addDividers(dividerViewTypes)
                    addGridSpacingDecoration(gridSpacingViewTypes)
                }
            } else {
                // With no products the subcategory list is expanded, because it is then the main
                // content. This must happen before setItems and before the background is
                // recomputed, which reads isExpanded().
                if (!hasProducts) {
                    categoryAdapter.expand()
                }
                categoryAdapter.setItems(subcategories)
                updateSortFilterBackground(promos.isNotEmpty())
                initLayoutManager()
            }

            // Promos are never set in estimate mode.
            if (!CatalogMode.isEstimate(mode)) {
                promosAdapter.setPromos(promos)
                updatePromosPadding()
            }

            updateEmptyViewVisibility(hasProducts, data.filters.count { it.isSelected })

            analyticsManager.trackEvent(AfShowResultsEvent(products.map { it.id }))
        }
        subscribe(searchProducts) { pagingData ->
            productsAdapter.submitData(lifecycle, pagingData)
        }
        // A filter change resets the top filter scroll position in both the fixed view and the
        // list row before reloading.
        subscribe(filteringParams) {
            binding.sortAndFiltersView.setTopFiltersScrollState(null)
            topFiltersItemAdapter.scrollState = null
            reloadData()
        }
        subscribe(updateBrand) {
            reloadData()
        }
        subscribe(brandData) { data ->
            val hasProducts = data.products.isNotEmpty()
            val categories = data.categories
            val hasCategories = categories.isNotEmpty()

            handleTitle(data.header.title, false, hasCategories, data.brand)
            sortFilterItemAdapter.setData(
                data.sorts.firstOrNull { it.isSelected }?.title.orEmpty(),
                data.filters,
                hasProducts
            )
            updateSortAndFilterFixedView(
                data.filters.count { it.isSelected },
                data.sorts.firstOrNull { it.isSelected }?.title.orEmpty()
            )
            if (!hasProducts) {
                categoryAdapter.expand()
            }
            categoryAdapter.setItems(categories)
            updateSortFilterBackground(false)
            initLayoutManager()

            updateEmptyViewVisibility(hasProducts, data.filters.count { it.isSelected })
        }
    }

    /**
     * Adapters are fields that outlive the view, so their callbacks and the RecyclerView link are
     * cleared here. An open breadcrumb popup is dismissed so it does not outlive the window.
     */
    override fun onDestroyView() {
        topFiltersItemAdapter.scrollState = null
        topFiltersItemAdapter.onAllFilterCleared = {}
        topFiltersItemAdapter.onFilterCleared = {}
        adapters = emptyList()
        binding.recyclerViewCatalog.adapter = null
        breadcrumbPopupWindow?.dismiss()
        breadcrumbPopupWindow = null
        super.onDestroyView()
    }

    override fun onSetupLayout(bundle: Bundle?) {
        with(binding) {
            root.hideKeyboardOnOutsideClick()
            toolbar.setNavigationOnClickListener { popBackStack() }
            searchView.setSearchListeners(
                {
                    // Falls back to 0 when no category data is loaded, as on brand pages.
                    val categoryId = viewModel.categoryData.value?.category?.id ?: 0
                    viewModel.navigate(viewModel.directions.actionGlobalSearch(categoryId, estimateId))
                },
                {
                    analyticsManager.trackEvent(FbAmSearchVoiceEvent())
                    viewModel.navigate(viewModel.directions.actionGlobalVoiceSearch(estimateId))
                }
            )
            swipeRefreshLayoutCatalog.setOnRefreshAction {
                reloadData(withLoader = false)
            }
            stateFlipper.setRetryMethod { reloadData() }
            emptyViewProducts.apply {
                setEmptyImage(0)
                setEmptyAnimation(2131951616)
                setEmptyTitle(2132018445)
                setEmptyComment(2132018444)
                setEmptyButtonListener {
                    viewModel.applyFilters(FilteringParams(null))
                }
            }
            recyclerViewCatalog.addOnScrollListener(
                CatalogScrollListener(
                    this@CatalogFragment,
                    recyclerViewCatalog,
                    binding
                )
            )

            // Puts the fixed sort/filter view into a neutral state, with no filters and no sort
            // title, before any data arrives.
            updateSortAndFilterFixedView(0, "")
            setupFixedTopFilters()

            // List order defines the section order on screen: breadcrumbs, title, category list,
            // category grid, promos, sort/filter row, top filters, then products with the paging
            // footer.
            adapters = listOf(
                breadcrumbsAdapter,
                currentCategoryTitleAdapter,
                categoryAdapter.apply {
                    onCategoryClickListener = {
                        viewModel.openCategory(
                            it.id,
                            estimateId,
                            catalogArgs.brandSlug
                        )
                    }
                    // Expanding changes isExpanded(), and both the sort/filter background and the
                    // promos padding depend on it, so both are recomputed here.
                    onUpdateMainStateGridType = {
                        expand()
                        updateSortFilterBackground(promosAdapter.itemCount > 0)
                        updatePromosPadding()
                    }
                },
                categoryGridAdapter.apply {
                    onCategoryClickListener = {
                        viewModel.openCategory(
                            it.id,
                            estimateId,
                            catalogArgs.brandSlug
                        )
                    }
                },
                promosAdapter.apply {
                    onWatched = ::onBannerVisible
                    onClicked = { promo, position ->
                        analyticsManager.trackEvent(FbAmPromoClickEvent(position, promo.name))
                        viewModel.openPromo(promo)
                    }
                    openPrivilegeCover = viewModel.openPrivilegeCoverAction
                },
                sortFilterItemAdapter.apply {
                    onSortClicked = ::openSort
                    onFilterClicked = {
                        viewModel.openFilters(catalogArgs.categoryCode, catalogArgs.brandSlug)
                    }
                },
                topFiltersItemAdapter.apply {
                    onFilterCleared = { topFilter ->
                        viewModel.onTopFilterClick(topFilter)
                    }
                    onAllFilterCleared = { scrollState ->
                        sortAndFiltersView.setTopFiltersScrollState(scrollState)
                    }
                },
                productsAdapter.apply {
                    screenName = screenAnalyticsName
                    addLoadStateListener { loadState ->
                        viewModel.onLoadStateChanged(loadState)
                    }
                    catalogMode = mode
                    estimateOperationsDelegate.estimateId = estimateId
                    onProductClick = { product, _ ->
                        viewModel.openProduct(product, catalogArgs.categoryCode, estimateId)
                    }
                    onProductAmountClick = viewModel::onProductAmountClick
                    onEstimateAmountClick = { itemEstimateProductInfo ->
                        viewModel.openEstimateProductQuantity(itemEstimateProductInfo)
                    }
                    onWebLinkClick = viewModel::openWebView
                    onChangeUnit = ::trackChangeProductUnit
                    onProductShown = showProductCardEventHelper::trackProductCardShown
                }.withLoadStateFooter(
                    PagingLoadStateAdapter(
                        { productsAdapter.retry() },
                        { swipeRefreshLayoutCatalog.isRefreshing = false }
                    )
                )
            )

            SortFragment.setResultListener(this@CatalogFragment) { sortLocal ->
                reloadData(sortLocal)
            }
            setFragmentResultListener("filtering_query_params_request_key") { _, result ->
                viewModel.onFilteringParamsResult(result)
            }
            ChangeProductQuantityDialogFragment.setResultListener(this@CatalogFragment) {
                viewModel.changeEstimateQuantity(it)
            }

            if (CatalogMode.isEstimate(mode)) {
                // The bottom panel is hidden in estimate mode, the list keeps a bottom offset instead
                setBottomPanelVisible(false)
                val bottomPadding = resources.getDimensionPixelSize(2131166189)
                recyclerViewCatalog.updatePadding(bottom = bottomPadding)
            }
        }
    }

    override fun trackScreenView() {
        val screenViewEvent = FbScreenViewEvent(screenAnalyticsName, catalogArgs.categoryCode)
        val showScreenEvent = AmShowScreenEvent(screenAnalyticsName, catalogArgs.categoryCode)
        analyticsManager.trackEvent(screenViewEvent, showScreenEvent)
    }
}
