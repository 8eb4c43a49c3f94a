/*
 * Shows the catalog dashboard as a two-column grid that stacks a title, a favourite-categories row
 * and a mixed list of promos and categories, all fed from the view model's state. Loading starts
 * in injectDependencies through getData. bindViewModel passes each successful result to the
 * favourites and promo adapters, and reloads favourites when needUpdateFavorites emits. initViews
 * wires refresh, retry, search and clicks to navigation commands that carry estimateId, so the
 * estimate context follows the user into search and subcategories. Estimate mode, derived from
 * estimateId through CatalogMode, also changes the analytics screen name, resets estimate storage
 * on back and turns off host progress.
 */
package ru.cynetro.petrovich.catalog.presentation.dashboard

import android.os.Bundle
import android.os.SystemClock
import androidx.activity.addCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import javax.inject.Inject
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.presentation.dashboard.adapters.CatalogDashboardPromoAndCategoryAdapter
import ru.cynetro.petrovich.catalog.presentation.dashboard.adapters.ShortCategoryAdapter
import ru.cynetro.petrovich.catalogcore.presentation.dashboard.CatalogMode
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonui.extensions.fitVerticalInsetsWithPadding
import ru.cynetro.petrovich.commoncore.domain.data.simpleitem.SimpleItemType
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.promo.FbAmPromoClickEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.promo.FbAmPromoViewEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.search.FbAmSearchVoiceEvent
import ru.cynetro.petrovich.catalog.databinding.FragmentCatalogDashboardBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import app.catalog.dashboard.DashboardSpanSizeLookup
import app.catalog.dashboard.DashboardScrollListener
import app.catalog.dashboard.CatalogDashboardFragmentArgs
import catalog.dashboard.CatalogDashboardTitleAdapter
import app.ui.extensions.setOnRefreshAction
import app.catalog.VoiceSearchAction
import app.catalog.search.SearchAction
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import util.result.Result2

class CatalogDashboardFragment : BaseFragment(R.layout.fragment_catalog_dashboard) {

    companion object {
        /**
         * Column count handed to the GridLayoutManager in initViews.
         */
        const val SPAN_COUNT = 2
    }

    val binding by viewBinding(FragmentCatalogDashboardBinding::bind)

    val viewModel by appViewModels<CatalogDashboardViewModel>()

    @Inject
    lateinit var titleAdapter: CatalogDashboardTitleAdapter

    @Inject
    lateinit var favoritesAdapter: ShortCategoryAdapter

    @Inject
    lateinit var promosAndCategoriesAdapter: CatalogDashboardPromoAndCategoryAdapter

    private val args by navArgs<CatalogDashboardFragmentArgs>()

    /**
     * Lazy, so navArgs is read only on first use. The same value goes into every search, voice
     * search and subcategory navigation.
     */
    private val estimateId by lazy { args.estimateId }

    /**
     * Computed once from estimateId. Its isEstimate flag picks the analytics screen, the back
     * handling, whether favourites reload and whether product states refresh.
     */
    private val mode by lazy { CatalogMode.fromCode(estimateId) }

    /**
     * Ids of promos whose view event has already been sent. It is a fragment field, not a view
     * field, so it survives view recreation. A promo scrolled into view again, even after the view
     * is rebuilt, is logged only once per fragment instance.
     */
    private val viewedPromos = mutableSetOf<String>()

    override fun injectDependencies() {
        // The first load asks for favorites, promos and categories. Refresh and retry do the same.
        viewModel.getData(isRefresh = true, updateFavorites = true, statesUpdated = true)
        // Product states are refreshed only outside estimate mode.
        if (mode.isEstimate.not()) {
            viewModel.refreshProductsStates()
        }
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Set on every return to STARTED, as the favourites pages set theirs: a favourite
                // changed after that reloads the favourites row.
                viewModel.isNeedUpdateFavoritesUseCase.timestamp = SystemClock.elapsedRealtimeNanos()
            }
        }
    }

    /**
     * Estimate mode reports a separate screen name, so its analytics stay apart from the plain
     * catalog's.
     */
    override fun getAnalyticsScreenName(): FbAmAnalyticScreenName {
        return if (mode.isEstimate) FbAmAnalyticScreenName.CATALOG_ESTIMATE_REGIME else FbAmAnalyticScreenName.CATALOG
    }

    override fun hasVisibleParent(): Boolean = true

    override fun bindViewModel() {
        with(viewModel) {
            viewModel.observeNavigationCommands()
            // The flipper shows loading, error or content from every result. Data reaches the
            // adapters only on success, and each part only when it is non-null. A success without
            // favourites therefore leaves the favourites row showing its previous items.
            observeLiveData(viewModel.state) { result ->
                binding.stateFlipper.setStateFromResult(result, binding.swipeRefreshLayout)

                if (result is Result2.Success) {
                    result.data?.favoriteCategories?.let {
                        favoritesAdapter.updateFavorites(it)
                    }
                    result.data?.promosAndCategories?.let {
                        promosAndCategoriesAdapter.setItems(it)
                    }
                }
            }
            lifecycleScope.launchWhenStarted {
                // collectLatest cancels the handling of an older emission when a newer one
                // arrives. In estimate mode emissions are ignored, so the favourites row is not
                // reloaded there.
                viewModel.needUpdateFavorites.collectLatest {
                    if (mode.isEstimate.not()) {
                        // Turns the spinner on by hand, because this reload is not started by a
                        // swipe gesture.
                        binding.swipeRefreshLayout.isRefreshing = true
                        viewModel.getData(updateFavorites = true)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // The injected adapters live as long as the fragment, which outlives its view. Detaching
        // them before super lets the destroyed RecyclerView be released.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun initViews(savedViewState: Bundle?) = with(binding) {
        root.fitVerticalInsetsWithPadding()

        if (mode.isEstimate) {
            // Tied to viewLifecycleOwner so the callback is removed with the view. The estimate
            // storage is reset before leaving, as the toolbar back icon also does.
            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
                viewModel.estimateStorage.reset()
                viewModel.navigateBack()
            }
        }

        // The back icon appears when the navigation args ask for it, and always in estimate mode.
        // A tap resets estimate storage only in estimate mode.
        if (args.hasNavigationBackIcon || mode.isEstimate) {
            with(binding.toolbar) {
                setNavigationIcon(R.drawable.ic_back_24)
                setNavigationOnClickListener {
                    if (mode.isEstimate) viewModel.estimateStorage.reset()
                    viewModel.navigateBack()
                }
            }
        }

        swipeRefreshLayout.setOnRefreshAction {
            viewModel.getData(isRefresh = true, updateFavorites = true, statesUpdated = true)
        }
        // The first lambda handles a tap on the field and the second a tap on the voice button.
        // Only the voice path sends an analytics event, and it sends it before navigating.
        searchView.setupFieldClick(
            {
                viewModel.navigate(
                    NavigationCommand.DirectionsCommand(SearchAction(estimateId = estimateId), null)
                )
            },
            {
                analyticsManager.trackEvent(FbAmSearchVoiceEvent())
                viewModel.navigate(
                    NavigationCommand.DirectionsCommand(VoiceSearchAction(estimateId = estimateId), null)
                )
            }
        )
        stateFlipper.setRetryMethod {
            viewModel.getData(isRefresh = true, updateFavorites = true, statesUpdated = true)
        }

        // Favorites. A section opens by the subcategory link, whose second value is the estimateId:
        // in an estimate's mode it stays in that mode.

        favoritesAdapter.setOnClickListeners(
            onCategoryClicked = { category ->
                viewModel.navigate(viewModel.outDestinations.openSubcategory(category.code, estimateId))
            },
            onShowAllClicked = {
                viewModel.navigate(viewModel.outDestinations.openSearch())
            }
        )

        // Promos and categories

        promosAndCategoriesAdapter.onBannerClick = { item, position ->
            when (item.type) {
                // A category banner opens its subcategory and keeps the estimate context.
                SimpleItemType.CATEGORY ->
                    viewModel.navigate(
                        viewModel.outDestinations.openSubcategory(item.categoryId, estimateId)
                    )
                // The promo's adapter position is reported as its creative slot. The promo page is
                // opened by the item's categoryId, not by its id.
                SimpleItemType.PROMO -> {
                    analyticsManager.trackEvent(FbAmPromoClickEvent(creativeSlot = position, promotionId = item.id))
                    viewModel.navigate(viewModel.outDestinations.openPromo(item.categoryId))
                }
            }
        }

        // Only promos are tracked, and each id only once. For example, promo "A" seen at position
        // 3 and later at position 5 produces one event, with slot 3.
        promosAndCategoriesAdapter.onBannerCompletelyVisible = { item, position ->
            if (item.type == SimpleItemType.PROMO && item.id !in viewedPromos) {
                analyticsManager.trackEvent(
                    FbAmPromoViewEvent(
                        creativeSlot = position,
                        promotionId = item.id,
                        promoTitle = item.title,
                        products = emptyList()
                    )
                )
                viewedPromos.add(item.id)
            }
        }

        val spanCount = SPAN_COUNT
        // DashboardSpanSizeLookup gets the fragment so it can decide how many of the two columns
        // each position takes.
        val typedLayoutManager = GridLayoutManager(requireContext(), spanCount)
        typedLayoutManager.spanSizeLookup =
            DashboardSpanSizeLookup(this@CatalogDashboardFragment)
        recyclerView.layoutManager = typedLayoutManager
        // Adapter order sets list order: title, then favourites, then promos and categories.
        // ConcatAdapter positions run in that sequence.
        val concatAdapter = ConcatAdapter()
        concatAdapter.addAdapter(0, titleAdapter)
        concatAdapter.addAdapter(1, favoritesAdapter)
        concatAdapter.addAdapter(2, promosAndCategoriesAdapter)
        recyclerView.adapter = concatAdapter

        // Like the span lookup, the scroll listener gets the fragment itself rather than the
        // adapters.
        recyclerView.addOnScrollListener(DashboardScrollListener(this@CatalogDashboardFragment))

        if (mode.isEstimate) {
            // Host progress is switched off here only in estimate mode.
            setHostProgress(false)
        }
    }
}
