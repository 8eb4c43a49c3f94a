/*
 * Shows a catalog category or brand page as one RecyclerView: breadcrumbs, title, subcategories,
 * promo banners, sort and filter controls, and a paged product list, stacked through a
 * ConcatAdapter. initViews builds the adapter list and registers the sort, filter and quantity
 * result listeners, and injectDependencies starts the first load from the navigation arguments.
 * onBindViewModel observes the view model's LiveData to fill those adapters and to pick a linear
 * list or a two-span grid for each emission. Refresh, retry, sort and filter changes all go
 * through reloadData, which reads the current filters back from the view model. The mode derived
 * from estimateId decides which product plugin is installed, whether the favourite icon and promos
 * are set up, and whether the list gets extra bottom padding.
 */
package ru.cynetro.petrovich.catalog.presentation.catalog

import android.os.Bundle
import app.runnables.BreadcrumbsPopupWindow
import app.catalog.ui.BreadcrumbsPopupFactory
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
import app.plugin.TordeTecOperationsPlugin2
import ru.cynetro.petrovich.commonui.extensions.showInfoSnackbar
import ru.cynetro.petrovich.estimatescore.pluginframework.TordeTecOperationsPlugin
import ru.cynetro.petrovich.catalog.R
import ui.binding.CatalogSearchScreenBinding
import app.catalog.CatalogDirections
import app.catalog.CatalogFragmentArgs
import app.catalog.CatalogSearchNavAction
import app.catalog.VoiceSearchAction
import ru.cynetro.petrovich.catalog.presentation.breadcrumbs.BreadcrumbsAdapter
import ru.cynetro.petrovich.catalog.presentation.breadcrumbs.BreadcrumbItem
import ru.cynetro.petrovich.catalog.presentation.catalog.adapter.CurrentCategoryTitleAdapter
import ru.cynetro.petrovich.catalog.data.model.Brand
import app.catalog.CatalogScrollListener
import app.catalog.CatalogSpanSizeLookup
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
import favorites2.FavoriteChangeableViewModel
import ru.cynetro.petrovich.promocore.presentation.banner.PromosBannerAdapter
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.promo.FbAmPromoClickEvent
import ru.cynetro.petrovich.fav.presentation.change.FavoriteChangeableFragment
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.catalog.FbAmCatalogAddCategoryWishlistEvent
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import util.result.Result2 as Result
import ru.cynetro.petrovich.commonmvvm.extensions.observeNavigationCommands
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper
import app.ui.extensions.addDrawableDivider
import app.ui.extensions.removeAllItemDecorations
import app.ui.extensions.setOnRefreshAction
import paging.loadstate.PagingLoadStateAdapter
import androidx.paging.CombinedLoadStates
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appmetrica.events.commom.AmShowScreenEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer.events.AfShowResultsEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.catalog.FbAmCatalogOpenSortEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.search.FbAmSearchVoiceEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.firebase.events.common.FbScreenViewEvent

/**
 * Implements FavoriteChangeableFragment, so the favourite add and remove flow, its snackbar texts
 * and its navigation are supplied by the overrides below.
 */
class CatalogFragment :
    BaseFragment(R.layout.fragment_catalog),
    FavoriteChangeableFragment {

    lateinit var topFiltersItemAdapter: TopFiltersItemAdapter
    lateinit var filterPropertiesHelper: FilterPropertiesHelper
    /**
     * Filled in initViews in on-screen order and emptied in onDestroyView; each layout setup drops
     * one of the two category adapters from this list before wrapping it in a ConcatAdapter.
     */
    lateinit var adapters: List<RecyclerView.Adapter<out RecyclerView.ViewHolder>>
    /**
     * onDestroyView dismisses any popup held here and then sets it to null.
     */
    var breadcrumbPopupWindow: BreadcrumbsPopupWindow? = null
    lateinit var breadcrumbsPopupFactory: BreadcrumbsPopupFactory
    lateinit var breadcrumbsAdapter: BreadcrumbsAdapter
    lateinit var categoryAdapter: CategoryAdapter
    lateinit var categoryGridAdapter: CategoryGridAdapter
    lateinit var currentCategoryTitleAdapter: CurrentCategoryTitleAdapter
    lateinit var sortFilterItemAdapter: SortFilterItemAdapter
    lateinit var promosBannerAdapter: PromosBannerAdapter
    lateinit var productsAdapter: ProductsAdapter

    val binding: CatalogSearchScreenBinding by viewBinding(CatalogFragmentBindingFactory())
    /**
     * The JVM getter is renamed because the default getViewModel() would clash with the
     * getViewModel() override below, which returns FavoriteChangeableViewModel.
     */
    @get:JvmName("getCatalogViewModel")
    val viewModel: CatalogViewModel by appViewModels()
    internal val catalogArgs: CatalogFragmentArgs by navArgs()

    /**
     * Read lazily from the navigation arguments on first use, then cached.
     */
    internal val estimateId: Long by lazy {
        catalogArgs.estimateId
    }
    /**
     * Derived from estimateId through CatalogMode.fromCode; isEstimate(mode) switches
     * estimate-specific behaviour throughout the fragment.
     */
    private val mode: CatalogMode by lazy {
        CatalogMode.fromCode(estimateId)
    }

    private val removedFromFavoritesMessageRes: Int = R.string.catalog_category_favorite_removed
    private val addedToFavoritesMessageRes: Int = R.string.catalog_category_favorite_added

    /**
     * View types that get a drawable divider; with isolated view types turned off in the
     * ConcatAdapter, these ids are matched against the child adapters' own view types.
     */
    private val dividerViewTypes = listOf(2131558757, 2131558648)
    /**
     * Item layouts that count as grid cells, as opposed to full-width rows.
     */
    internal val gridSpacingViewTypes = listOf(R.layout.item_category_grid, R.layout.item_hidden_categories_grid)

    /**
     * Kept as a field so that onDestroyView can remove the very same lambda instance it added; a
     * new lambda would not match the registered one.
     */
    private val productsLoadStateListener: (CombinedLoadStates) -> Unit = { loadState ->
        viewModel.onLoadStateChanged(loadState)
    }

    /**
     * Lazy, so the screen name, which depends on the navigation arguments, is only read on first
     * use rather than when the fragment is constructed.
     */
    private val showProductCardEventHelper by lazy {
        ProductCardAnalyticsTracker(analyticsManager, screenAnalyticsName)
    }

    /**
     * Insertion-ordered set, so adding a product a second time neither duplicates it nor changes
     * its position.
     */
    val shownProducts = LinkedHashSet<Any>()

    /** Promos whose view is already reported on this screen. */
    val viewedPromos = HashSet<Long>()

    /**
     * Defaults keep the current sort and show the full-screen loader; filters come from the
     * current filteringParams, or an empty map if there are none. Pull-to-refresh passes
     * withLoader = false so that only the refresh spinner shows.
     */
    private fun reloadData(sortLocal: SortLocal? = viewModel.currentSort, withLoader: Boolean = true) {
        val filters = viewModel.filteringParams.value?.filteringProperties ?: emptyMap()
        viewModel.loadData(catalogArgs.brandSlug, catalogArgs.categoryCode, sortLocal, filters, withLoader)
    }

    /**
     * Linear layout that leaves out CategoryGridAdapter. Animations are switched off, and existing
     * decorations are removed first, so calling this on every data emission does not stack
     * dividers.
     */
    private fun initLayoutManager() {
        binding.recyclerView.apply {
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext())
            adapter = ConcatAdapter(
                ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
                adapters.filterNot { it is CategoryGridAdapter }
            )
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
     * Category pages take their sort options from categoryData and brand pages, which have a
     * brandSlug, from brandData. If the matching data has not loaded yet, the click only sends the
     * analytics event and nothing opens.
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
     * The empty view shows only when there are no products while filters are selected. For
     * example, 0 products with 2 selected filters hides the refresh layout and shows the empty
     * view; 0 products with 0 filters keeps the list, whose subcategories then serve as the
     * content.
     */
    private fun updateEmptyViewVisibility(hasProducts: Boolean, selectedFiltersCount: Int) {
        val isEmptyVisible = !hasProducts && selectedFiltersCount > 0
        binding.emptyView.isVisible = isEmptyVisible
        binding.refreshLayout.isVisible = !isEmptyVisible
    }

    /**
     * The title adapter holds a single row once a title is set; the payload makes it rebind only
     * the favourite state. Before any title has been set, itemCount is 0 and nothing happens.
     */
    override fun updateFavoriteIcon() {
        if (currentCategoryTitleAdapter.itemCount == 1) {
            currentCategoryTitleAdapter.notifyItemChanged(0, "update_fav_state")
        }
    }

    /**
     * itemPadding receives a dimen resource id. Title padding applies when categories exist and
     * either only grid categories exist or the list is expanded. For example, 5 collapsed list
     * categories get bottom padding, while grid-only categories get title padding.
     * notifyDataSetChanged rebinds every banner so the new padding takes effect.
     */
    private fun updatePromosPadding() {
        val hasCategories = categoryAdapter.itemCount > 0 || categoryGridAdapter.itemCount > 0
        val hasListCategories = categoryAdapter.itemCount > 0
        val topPaddingRes = if (hasCategories && (!hasListCategories || !categoryAdapter.collapsed)) {
            R.dimen.catalog_title_padding
        } else {
            R.dimen.catalog_list_bottom_padding
        }
        promosBannerAdapter.apply {
            this.itemPadding = topPaddingRes
            notifyDataSetChanged()
        }
    }

    override fun getViewModel(): FavoriteChangeableViewModel = viewModel

    /**
     * Left empty; the favourite toggle lives in the title row and is refreshed through
     * updateFavoriteIcon.
     */
    override fun updateFavoriteMenu() {}

    override fun closeScreen() {
        viewModel.navigateBack()
    }

    /** The snackbar's action: the favourites' categories page. */
    override fun openFavoriteTab() = viewModel.openFavorites()

    /**
     * String resources used for the favourite snackbar text.
     */
    override fun getAddMessageRes(): Int = addedToFavoritesMessageRes

    override fun getRemoveMessageRes(): Int = removedFromFavoritesMessageRes

    /**
     * The background parameter passed to setCurrentCategory is a padding dimen. It is larger for
     * modern-template pages that have subcategories.
     */
    private fun handleTitle(
        title: String,
        isModernTemplate: Boolean,
        hasSubcategories: Boolean,
        brand: Brand?
    ) {
        val adapter = currentCategoryTitleAdapter
        val background = if (isModernTemplate && hasSubcategories) {
            R.dimen.catalog_title_padding_with_subcategories
        } else {
            R.dimen.catalog_title_padding
        }
        // Only category pages outside estimate mode show the favourite icon; brand pages never do.
        val showCategoryIcon = brand == null && !CatalogMode.isEstimate(mode)

        // The brand title is merged into the shown name. Given a brand titled "Max", "Drills"
        // becomes "Drills Max", an empty title becomes "Max", and "Max Drills" is left as it is
        // because it already contains the brand title.
        var categoryName = title
        if (brand != null) {
            if (categoryName.isEmpty()) {
                categoryName = brand.title
            } else if (!brand.title.isBlank() && !categoryName.contains(brand.title)) {
                categoryName = "$categoryName ${brand.title}"
            }
        }

        adapter.setCurrentCategory(categoryName, catalogArgs.categoryCode, background, showCategoryIcon)
        // The click handler is only attached when the icon is shown. true means the category is
        // being added, so the analytics event is tracked before the view model call; false removes
        // it through the favourites base flow.
        if (showCategoryIcon) {
            adapter.onFavoriteClick = { isFavorite ->
                if (isFavorite) {
                    trackAddToFavorites()
                    viewModel.onFavoriteClicked()
                } else {
                    removeFromFavorites(false, this@CatalogFragment)
                }
            }
        }
        // The adapter's hasInternet callback runs ensureAuthorized for this fragment.
        adapter.hasInternet = {
            ensureAuthorized(this@CatalogFragment)
        }
    }

    /**
     * Builds the breadcrumbs row from the category's own breadcrumbs, after the catalog root. The
     * root crumb leads back to the catalog tab.
     */
    private fun handleBreadcrumbs(category: Category) {
        val breadcrumbs = arrayListOf<BreadcrumbItem>(BreadcrumbItem.Catalog(getString(R.string.tab_catalog)))
        // Crumbs with code 0 are dropped. For example, codes [0, 12, 34] become Catalog, 12, 34.
        category.breadcrumbs.filter { it.code != 0L }.mapTo(breadcrumbs) { BreadcrumbItem.Breadcrumb(it) }
        breadcrumbsAdapter.apply {
            // The root crumb only navigates back.
            needOpenCatalogDashboard = { viewModel.navigateBack() }
            needShowOrHidePopup = BreadcrumbsItemsListener(this@CatalogFragment)
            submitBreadcrumbs(R.dimen.catalog_breadcrumbs_padding, breadcrumbs)
        }
    }

    /**
     * Keeps the fixed sort and filter bar in step with the sort and filter row inside the list.
     * initViews calls it with (0, "") so that the click listeners exist before any data has
     * arrived.
     */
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

    /**
     * Top filter clicks in the fixed bar go to the same view-model handler as the in-list top
     * filters.
     */
    private fun setupFixedTopFilters() {
        binding.sortAndFiltersView.apply {
            setOnTopFilterClick {
                viewModel.onTopFilterClick(it)
            }
            setOnTopFiltersScrollListener(CatalogFragmentScrollStateListener(this@CatalogFragment))
        }
    }

    fun trackAddToFavorites() {
        analyticsManager.trackEvent(
            FbAmCatalogAddCategoryWishlistEvent(catalogArgs.categoryCode)
        )
    }

    /**
     * Filter precedence is: query parameters parsed from the url argument, then the view model's
     * current filters, then an empty map. The sort is the explicit sort argument or, failing that,
     * a SortLocal built from sortKey with an empty title and false.
     */
    override fun injectDependencies() {
        val filteringParams = catalogArgs.url?.let { link ->
            FilteringParams(FilterPropertiesHelper.parseQueryParameters(link))
        }
        val filters = filteringParams?.filteringProperties
            ?: viewModel.filteringParams.value?.filteringProperties
            ?: emptyMap()
        val sortLocal = catalogArgs.sort ?: catalogArgs.sortKey?.let { SortLocal(it, "", false) }

        // Runs in lifecycleScope, so the load is cancelled if the fragment is destroyed.
        lifecycleScope.launch {
            viewModel.initLoad(sortLocal, catalogArgs.brandSlug, catalogArgs.categoryCode, filters)
        }
    }

    /**
     * Recomputed on every read; estimate mode reports its own screen name.
     */
    val screenAnalyticsName: FbAmAnalyticScreenName
        get() = if (CatalogMode.isEstimate(mode)) {
            FbAmAnalyticScreenName.CATALOG_CATEGORY_ESTIMATE_REGIME
        } else {
            FbAmAnalyticScreenName.CATALOG_CATEGORY
        }

    override fun getAnalyticsScreenName() = screenAnalyticsName

    /**
     * Estimate mode binds the estimate plugin to the products adapter's estimate controller. Every
     * other mode installs the cart plugin and wires it to the same adapter.
     */
    override fun initPlugins() {
        super.initPlugins()
        if (CatalogMode.isEstimate(mode)) {
            // The estimate id is set on the adapter's estimate controller before the plugin is
            // created, and the plugin's callbacks are routed into that same controller.
            val estimateController = productsAdapter.productEstimateStateAdapterHelper
            estimateController.estimateId = estimateId
            val plugin = TordeTecOperationsPlugin(
                this,
                viewModelFactory,
                object : TordeTecOperationsPlugin2 {
                    override fun setProductsListener(pluginCallbacks: TordeTecOperationsPlugin.PluginCallbacks) {
                        estimateController.onTordeTecOperationsClickListener = pluginCallbacks
                    }

                    // The view model provides the product operations to the plugin.
                    override fun getProductsOperations() = viewModel
                },
                estimateId,
                { estimate ->
                    if (!CatalogMode.isEstimate(mode)) {
                        showInfoSnackbar(
                            getString(R.string.product_estimate_created),
                            getString(R.string.product_estimate_created_action),
                            action = TordeTecOperationsAction(this, estimate)
                        )
                    }
                },
                { getHostHeight() },
                { screenAnalyticsName }
            )
            plugin.addItemStatesHelper(estimateController)
            addPlugin(plugin)
        } else {
            // The cart plugin is wired to productsAdapter and reports screenAnalyticsName.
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
        bindFavorite(this, this@CatalogFragment)

        // The state flipper is driven when the list is empty, still loading, failing or already in
        // error, or when a partial result has more to load. Otherwise only the refresh spinner is
        // stopped on success or failure. For example, Success with 20 items shown and a content
        // state just stops the spinner.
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
            // The grid is used only for MODERN categories that have products; a MODERN category
            // with 0 products falls back to the list layout.
            val isModernTemplate = category.viewTemplate == Category.ViewTemplate.MODERN && hasProducts
            val subcategories = category.children
            val hasSubcategories = subcategories.isNotEmpty()

            handleTitle(category.title, isModernTemplate, hasSubcategories, null)

            // The sort title is the first selected option's title, or "" when none is selected.
            sortFilterItemAdapter.updateSelection(
                data.sort.firstOrNull { it.isSelected }?.title.orEmpty(),
                data.filters,
                hasProducts
            )
            updateSortAndFilterFixedView(
                data.filters.count { it.hasCheckedValues() },
                data.sort.firstOrNull { it.isSelected }?.title.orEmpty()
            )
            // Top filters are only replaced when there are products; otherwise the previous list
            // stays.
            if (hasProducts) {
                binding.sortAndFiltersView.setTopFilters(data.topFilters)
                topFiltersItemAdapter.submitList(data.topFilters)
            }

            // Two-span grid with a custom span lookup. CategoryAdapter is left out here, mirroring
            // how the list layout leaves out the grid adapter.
            if (isModernTemplate) {
                categoryGridAdapter.submitList(subcategories)
                binding.recyclerView.apply {
                    itemAnimator = null
                    layoutManager = GridLayoutManager(requireContext(), 2).apply {
                        spanSizeLookup = CatalogSpanSizeLookup(this@CatalogFragment)
                    }
                    adapter = ConcatAdapter(
                        ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
                        adapters.filterNot { it is CategoryAdapter }
                    )
                    removeAllItemDecorations()
                    addDrawableDivider(viewTypes = dividerViewTypes)
                }
            } else {
                // With no products the subcategory list is expanded, because it is then the main
                // content.
                if (!hasProducts) {
                    categoryAdapter.showAll()
                }
                categoryAdapter.setItems(subcategories)
                initLayoutManager()
            }

            // Promos are neither set nor padded in estimate mode.
            if (!CatalogMode.isEstimate(mode)) {
                promosBannerAdapter.items = data.promos
                updatePromosPadding()
            }

            updateEmptyViewVisibility(hasProducts, data.filters.count { it.hasCheckedValues() })

            // Reports the codes of the products carried in categoryData, not the paged list.
            analyticsManager.trackEvent(AfShowResultsEvent(products.map { it.code }))
        }
        // Submitting with the view lifecycle ties paging collection to the fragment's view.
        observeLiveData(products) { pagingData ->
            productsAdapter.submitData(viewLifecycleOwner.lifecycle, pagingData)
        }
        // A filter change resets the top filter scroll position in the fixed view before
        // reloading.
        observeLiveData(filteringParams) {
            binding.sortAndFiltersView.topFiltersScrollState = null
            topFiltersItemAdapter.scrollState = null
            reloadData()
        }
        // Brand pages always use the linear list, and handleTitle is given false for the modern
        // template.
        observeLiveData(brandData) { data ->
            val hasProducts = data.products.isNotEmpty()
            val categories = data.categories
            val hasCategories = categories.isNotEmpty()

            handleTitle(data.currentCategory.title, false, hasCategories, data.brand)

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
        topFiltersItemAdapter.scrollState = null
        adapters = emptyList()
        productsAdapter.removeLoadStateListener(productsLoadStateListener)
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
                    // Search receives the current category code, or 0 if categoryData has not
                    // loaded yet.
                    val categoryId = viewModel.categoryData.value?.currentCategory?.code ?: 0
                    viewModel.navigate(NavigationCommand.DirectionsCommand(CatalogSearchNavAction(categoryId, null, estimateId), null))
                },
                {
                    analyticsManager.trackEvent(FbAmSearchVoiceEvent())
                    viewModel.navigate(NavigationCommand.DirectionsCommand(VoiceSearchAction(estimateId), null))
                }
            )
            // Pull-to-refresh reloads without the full-screen loader, because the spinner is
            // already showing.
            refreshLayout.setOnRefreshAction {
                reloadData(withLoader = false)
            }
            // Retry from the error state reloads with the loader.
            stateFlipper.setRetryMethod { reloadData() }
            emptyView.apply {
                setEmptyImage(0)
                setEmptyAnimation(R.raw.search_filters_empty)
                setEmptyTitle(R.string.catalog_filters_empty_title)
                setEmptyComment(R.string.catalog_filters_empty_comment)
                // The empty view's button applies FilteringParams created with null.
                setEmptyButtonListener {
                    viewModel.applyFilters(FilteringParams(null))
                }
            }

            recyclerView.addOnScrollListener(
                CatalogScrollListener(
                    this@CatalogFragment,
                    recyclerView,
                    binding
                )
            )

            // Initial empty state for the fixed bar; the data observers later set the real values.
            updateSortAndFilterFixedView(0, "")
            setupFixedTopFilters()

            // List order defines the section order on screen: breadcrumbs, category list,
            // sort/filter row, then products with the paging footer.
            adapters = listOf(
                breadcrumbsAdapter,
                currentCategoryTitleAdapter,
                categoryAdapter.apply {
                    // Clicks on list and grid categories both call loadBrandProducts with the
                    // page's brandSlug, which is null on category pages.
                    onCategoryClick = {
                        viewModel.loadBrandProducts(
                            it.code,
                            estimateId,
                            catalogArgs.brandSlug
                        )
                    }
                },
                categoryGridAdapter.apply {
                    onCategoryClick = {
                        viewModel.loadBrandProducts(
                            it.code,
                            estimateId,
                            catalogArgs.brandSlug
                        )
                    }
                },
                promosBannerAdapter.apply {
                    // Banner visibility tracking is delegated to PromoViewTrackingAction.
                    onBannerCompletelyVisible = PromoViewTrackingAction(this@CatalogFragment)
                    onPromoClick = { promo, position ->
                        analyticsManager.trackEvent(FbAmPromoClickEvent(position, promo.promoId.toString()))
                        viewModel.openPromo(promo)
                    }
                },
                sortFilterItemAdapter.apply {
                    onSortClick = ::openSort
                    onFilterClick = OpenFiltersAction(this@CatalogFragment)
                },
                topFiltersItemAdapter.apply {
                    onTopFilterClick = { topFilter ->
                        viewModel.onTopFilterClick(topFilter)
                    }
                    // Scrolling the in-list top filters copies their scroll state to the fixed bar
                    // so the two stay aligned.
                    onScrollListener = { scrollState ->
                        sortAndFiltersView.topFiltersScrollState = scrollState
                    }
                },
                productsAdapter.apply {
                    screenName = screenAnalyticsName
                    // This listener is removed in onDestroyView.
                    addLoadStateListener(productsLoadStateListener)
                    this.mode = this@CatalogFragment.mode
                    onProductClick = { product, position ->
                        viewModel.openProduct(product, position, estimateId)
                    }
                    onProductAmountClick = CartQuantityChangeAction(viewModel)
                    // Estimate quantity clicks open the quantity dialog in ESTIMATE mode.
                    onProductEstimateAmountClick = { info ->
                        viewModel.showChangeQuantityDialog(info.productGuid, info.qtyInEstimate, info.incrementStep, CatalogMode.ESTIMATE)
                    }
                    onProductFullVisible = ProductShownAction(showProductCardEventHelper)
                    onProductUnitChange = ChangeUnitTrackingAction(this@CatalogFragment)
                    onCalculateClick = OpenUrlAction(viewModel)
                }.withLoadStateFooter(
                    PagingLoadStateAdapter(
                        { productsAdapter.retry() },
                        { refreshLayout.isRefreshing = false }
                    )
                )
            )

            SortFragment.setSortResultListener(this@CatalogFragment, SortResultListener(this@CatalogFragment))
            // The key must match the one the filter screen uses when it sets its result.
            setFragmentResultListener("filtering_query_params_request_key", FilteringParamsResultListener(this@CatalogFragment))
            ChangeProductQuantityDialogFragment.setChangeProductQuantityFragmentResultListener(
                this@CatalogFragment, ChangeProductQuantityResultListener(this@CatalogFragment)
            )

            if (CatalogMode.isEstimate(mode)) {
                // The bottom panel is hidden in estimate mode, the list keeps a bottom offset instead
                val bottomPadding = resources.getDimensionPixelSize(R.dimen.catalog_list_bottom_padding)
                recyclerView.updatePadding(bottom = bottomPadding)
            }
        }
    }

    /**
     * Sends the Firebase screen view and the AppMetrica show-screen event in one call, both with
     * the same screen name and category code.
     */
    override fun trackScreenView() {
        val screenViewEvent = FbScreenViewEvent(screenAnalyticsName, catalogArgs.categoryCode)
        val showScreenEvent = AmShowScreenEvent(screenAnalyticsName, catalogArgs.categoryCode)
        analyticsManager.trackEvent(screenViewEvent, showScreenEvent)
    }
}
