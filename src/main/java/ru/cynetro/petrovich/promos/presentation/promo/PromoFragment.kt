/*
 * Shows one promo, or one of its sections, in a single RecyclerView that chains the header, gift
 * groups, sections, sort and filter bar, products title and paged products through a
 * ConcatAdapter. loadData hands the sort, promo id, section code and filters to the view model.
 * Its promo data then fills the header, bar, sections and title, and its paging data fills the
 * products. Sort and filter choices come back through result listeners, are kept in the view model
 * and start a new load.
 */
package ru.cynetro.petrovich.promos.presentation.promo

import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import paging.loadstate.PagingLoadStateAdapter
import promo.nav.PromoFragmentArgs
import promo.nav.PromoProductsTitleAdapter
import promo.nav.PromoScrollToLastRunnable
import promo.nav.PromoToChangeQuantityAction
import promo.nav.PromoToProductsByGiftAction
import promo.nav.PromoToPromoAction
import ru.cynetro.petrovich.cartcore.extensions.createCartOperationsPlugin
import ru.cynetro.petrovich.catalogcore.data.model.Filter
import ru.cynetro.petrovich.catalogcore.data.model.ShortCategory
import ru.cynetro.petrovich.catalogcore.managers.FilterPropertiesHelper
import ru.cynetro.petrovich.catalogcore.presentation.CategoryAdapter
import ru.cynetro.petrovich.catalogcore.presentation.ProductsAdapter
import ru.cynetro.petrovich.catalogcore.presentation.SortFilterItemAdapter
import ru.cynetro.petrovich.catalogcore.presentation.changequantity.ChangeProductQuantityData
import ru.cynetro.petrovich.catalogcore.presentation.changequantity.ChangeProductQuantityDialogFragment
import ru.cynetro.petrovich.catalogcore.presentation.dashboard.CatalogMode
import ru.cynetro.petrovich.catalogcore.presentation.filter.FilteringParams
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortFragment
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal
import ru.cynetro.petrovich.commoncore.data.model.Promo
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.promos.R
import ru.cynetro.petrovich.promos.data.model.ProductsByGift
import ru.cynetro.petrovich.promos.databinding.PromoProductsBinding
import ru.cynetro.petrovich.promos.presentation.promo.gift.ProductsByGiftGroupsAdapter
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import util.result.Result2

/**
 * A promo: its header, the gifts it gives, its sections, the sort and filter bar and its products,
 * all of the promo or of one section (categoryCode, -1 for all).
 */
class PromoFragment : BaseFragment(R.layout.promo_products) {

    /**
     * These must be set before initViews or bindViewModel touch them; reading one while unset
     * throws UninitializedPropertyAccessException. They are fields that outlive the view, which is
     * why onDestroyView detaches them.
     */
    lateinit var promoHeaderAdapter: PromoHeaderAdapter
    lateinit var promoProductsTitleAdapter: PromoProductsTitleAdapter
    lateinit var categoryAdapter: CategoryAdapter
    lateinit var sortFilterItemAdapter: SortFilterItemAdapter
    lateinit var productsAdapter: ProductsAdapter
    lateinit var productsByGiftGroupsAdapter: ProductsByGiftGroupsAdapter
    lateinit var filterPropertiesHelper: FilterPropertiesHelper

    /**
     * Binds the fragment's current view with PromoProductsBinding.bind, so the layout must hold
     * all four children or access throws.
     */
    private val binding by viewBinding(PromoProductsBinding::bind)
    val viewModel: PromoViewModel by appViewModels()
    private val args: PromoFragmentArgs by navArgs()

    // The first load, once per screen as the catalog's: the view made again on return keeps the loaded
    // pages, so a filter or sort result then loads alone, with no load of the old filters racing it.
    override fun injectDependencies() = loadData()

    override fun getAnalyticsScreenName(): FbAmAnalyticScreenName = FbAmAnalyticScreenName.PROMO_ITEM

    // The products' cart buttons, as the catalog's
    override fun initPlugins() {
        super.initPlugins()
        // The promo id is given as a lambda, so it is read, as a string, each time the plugin asks
        // for it.
        addPlugin(createCartOperationsPlugin(productsAdapter, { args.promoId.toString() }, getScreenName = ::getAnalyticsScreenName))
    }

    // The filters of the url apply until the user picks others
    private fun loadData(sort: SortLocal? = viewModel.sortLocal) {
        // Filters come from the first source present: those the user set in filteringParams, then
        // the url's query parameters, then none.
        val filters = viewModel.filteringParams.value?.filteringProperties
            ?: args.url?.let { FilterPropertiesHelper.parseQueryParameters(it) }
            ?: emptyMap()
        // The sort falls back the same way: the given one, whose default reads viewModel.sortLocal
        // at call time, then a SortLocal built from args.sortKey, then null.
        viewModel.initLoad(sort ?: args.sortKey?.let { SortLocal(it, "", false) }, args.promoId, args.categoryCode, filters)
    }

    fun updateToolbar(@ColorRes colorRes: Int, darkTitle: Boolean, titleVisible: Boolean) {
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(requireContext(), colorRes))
        // The title shows only when titleVisible is true; otherwise it is cleared to null.
        binding.toolbar.title = if (titleVisible) viewModel.getPromoTitle() else null
        applyStatusBarStyle(!darkTitle)
    }

    fun hideKeyboard() {
        // Without a view there is no window token, so the call does nothing; a null
        // InputMethodManager is skipped the same way.
        val view = view ?: return
        requireContext().getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun openSort() = viewModel.openPromoSection(args.categoryCode)

    private fun openFilters() = viewModel.openFilters(args.promoId, args.categoryCode)

    // The header, the sort and filter bar and the sections follow the loaded page of the promo
    private fun bindPromo(promo: Promo, sorts: List<SortLocal>, filters: List<Filter>, categories: List<ShortCategory>, hasProducts: Boolean) {
        promoHeaderAdapter.promo = promo
        // The header adapter holds a single promo field, so it is redrawn in full.
        promoHeaderAdapter.notifyDataSetChanged()
        // The first selected sort gives the shown title; with none selected, the text is empty.
        val selectedSort = sorts.firstOrNull { it.isSelected }?.title.orEmpty()
        sortFilterItemAdapter.updateSelection(selectedSort, filters, hasProducts)
        // hasProducts is passed to the bar, kept in sortVisible, and below it also hides the
        // products title when false.
        viewModel.sortVisible = hasProducts
        binding.sortAndFiltersFixedView.setSelectedSortText(selectedSort)
        // Counts filters with any checked value: of three filters, two with checks, the badge gets
        // 2.
        binding.sortAndFiltersFixedView.setSelectedFiltersCount(filters.count { it.hasCheckedValues() })
        categoryAdapter.submitItems(categories) {}
        promoProductsTitleAdapter.hidden = !hasProducts
        promoProductsTitleAdapter.notifyDataSetChanged()
    }

    private fun bindGifts(gifts: List<ProductsByGift>) = productsByGiftGroupsAdapter.submitItems(gifts) {}

    override fun bindViewModel() {
        viewModel.observeNavigationCommands()
        // Whole-promo data also brings the gift groups; the section data below rebinds the rest
        // but leaves the gifts as they were.
        viewModel.promoData.observeLiveData { data ->
            bindPromo(data.promo, data.sort, data.filters, data.categories, data.products.isNotEmpty())
            bindGifts(data.productsByGift)
        }
        viewModel.promoByCategoryData.observeLiveData { data ->
            bindPromo(data.promo, data.sort, data.filters, data.categories, data.products.isNotEmpty())
        }
        viewModel.productsPaging.observeLiveData { productsAdapter.submitData(lifecycle, it) }
        // A new filter value, such as one set by the filter result listener below, starts a fresh
        // load with it.
        viewModel.filteringParams.observeLiveData { loadData() }
    }

    override fun initViews(savedInstanceState: Bundle?) = with(binding) {
        toolbar.setNavigationOnClickListener { viewModel.navigateBack() }
        // Posted so the toolbar is laid out before its bottom is read; before layout that value
        // would be 0.
        toolbar.post { viewModel.toolbarHeight = toolbar.bottom }
        sortAndFiltersFixedView.setOnSortClickListener(::openSort)
        sortAndFiltersFixedView.setOnFilterClickListener(::openFilters)
        promoHeaderAdapter.onPromoBannerBackgroundColorUpdated = { viewModel.promoBannerColor = it }
        // A section opens this same screen for that section's code, carrying the current sort.
        categoryAdapter.onCategoryClick = { category ->
            viewModel.navigate(NavigationCommand.DirectionsCommand(PromoToPromoAction(args.promoId, category.code, viewModel.sortLocal, null, null)))
        }
        sortFilterItemAdapter.onSortClick = ::openSort
        sortFilterItemAdapter.onFilterClick = ::openFilters
        productsByGiftGroupsAdapter.attachHelper = viewModel.stateHolder
        // The gift's own product and a product from a gift group open the same card and differ
        // only in the last flag.
        productsByGiftGroupsAdapter.onGiftProductClick = { viewModel.openProductCard(it, args.promoId, args.categoryCode, false) }
        productsByGiftGroupsAdapter.onProductClick = { viewModel.openProductCard(it, args.promoId, args.categoryCode, true) }
        productsByGiftGroupsAdapter.onAllProductsClick = { gift ->
            viewModel.navigate(NavigationCommand.DirectionsCommand(PromoToProductsByGiftAction(args.promoId, gift.code, args.categoryCode)))
        }
        productsAdapter.screenName = FbAmAnalyticScreenName.PROMO_ITEM
        productsAdapter.onProductClick = { product, _ -> viewModel.openProductCard(product, args.promoId, args.categoryCode, false) }
        // Opens the quantity dialog with the product's current quantity and increment step; the
        // chosen amount returns through the listener below.
        productsAdapter.onProductAmountClick = {
            val data = ChangeProductQuantityData(getString(R.string.change_product_quantity_dialog_label), it.quantity, it.incrementStep, false, 1E6, CatalogMode.CART)
            viewModel.navigate(NavigationCommand.DirectionsCommand(PromoToChangeQuantityAction(data, it.productGuid)))
        }
        // The dialog's result adds the chosen amount of that product to the cart through the
        // products adapter.
        ChangeProductQuantityDialogFragment.setChangeProductQuantityFragmentResultListener(this@PromoFragment) { _, productId, amount ->
            productsAdapter.addToCart(productId, amount)
        }
        // Only the refresh state drives the flipper: loading shows loading, an error shows its
        // cause, and any other state counts as success. Appended pages are shown by the load-state
        // footer instead.
        productsAdapter.addLoadStateListener { loadState ->
            stateFlipper.setStateFromResult(
                when (val refresh = loadState.refresh) {
                    is androidx.paging.LoadState.Loading -> Result2.loading<Unit>()
                    is androidx.paging.LoadState.Error -> Result2.error(refresh.error)
                    else -> Result2.success(Unit)
                }
            )
        }
        // Each part keeps its own view types: the title row and the products don't share holders.
        recyclerView.adapter = ConcatAdapter(
            listOf(
                promoHeaderAdapter,
                productsByGiftGroupsAdapter,
                categoryAdapter,
                sortFilterItemAdapter,
                promoProductsTitleAdapter,
                productsAdapter.withLoadStateFooter(
                    PagingLoadStateAdapter(productsAdapter::retry, { recyclerView.post(PromoScrollToLastRunnable(binding, this@PromoFragment)) })
                )
            )
        )
        recyclerView.addOnScrollListener(PromoScrollListener(this@PromoFragment, recyclerView, binding))
        stateFlipper.setRetryMethod { loadData() }

        // The sort is saved and kept in sortLocal before loading, so later loads made without an
        // argument, such as retry and filter changes, use it too.
        SortFragment.setSortResultListener(this@PromoFragment) { sort ->
            viewModel.sortChanged = true
            viewModel.saveSort(sort)
            viewModel.sortLocal = sort
            loadData(sort)
        }
        // The filter screen's result replaces filteringParams; a result without a value becomes
        // FilteringParams(null), and either way the observer above reloads.
        setFragmentResultListener("filtering_query_params_request_key") { _, result ->
            viewModel.filteringParams.value =
                BundleCompat.getParcelable(result, "filtering_query_params_value", FilteringParams::class.java) ?: FilteringParams(null)
        }
    }

    override fun onDestroyView() {
        // Done before super while the binding is still reachable; the adapters are fields that
        // outlive the view, and detaching them lets the old RecyclerView go.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }
}
