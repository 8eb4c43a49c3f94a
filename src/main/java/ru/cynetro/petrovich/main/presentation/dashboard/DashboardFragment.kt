/*
 * Drives the main dashboard screen: it asks the view model for the screen model, shows it as a
 * paged banner strip above a list of blocks, and reports promo views and clicks to the analytics
 * manager. Each Success result of the screen model first flushes the product views buffered since
 * the last result, then updates the banners, the status bar style and the indicator colours, and
 * last submits the blocks. Promo view events are sent once per promo id for the life of the
 * fragment instance. Banner auto-swipe runs as one cancellable job on the view lifecycle scope.
 * Loyalty results show an error snackbar on failure, or a dialog whose OK button reloads the
 * screen model.
 */
package ru.cynetro.petrovich.main.presentation.dashboard

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.catalog.product.ProductCardAnalyticsTracker
import app.dashboard.DashboardBannerItem
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.isLightColor
import app.ui.extensions.setOnRefreshAction
import dashboard.DashboardAppBarListener
import dashboard.DashboardFragmentArgs
import dashboard.DashboardPageChangeListener
import dashboard.DashboardScrollListener
import dashboard.decoration.DashboardItemDecoration
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pager.indicator.ViewPagerIndicatorAttacher
import ui.dialog.LoadingDialog
import util.result.Result2.Failure
import util.result.Result2.Partial
import util.result.Result2.Success

import android.graphics.Rect
import android.net.Uri
import android.os.Bundle

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.navArgs


import catalog.models.ProductItem as BaseProduct
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.commonmvvm.extensions.showParsedErrorSnackbar
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.commonui.extensions.showErrorSnackbarDefaults
import ru.cynetro.petrovich.commoncore.managers.ScreenSizeHelper
import ru.cynetro.petrovich.loyalty.data.model.LoyaltyType
import ru.cynetro.petrovich.main.R
import app.dashboard.DashboardArticle
import ru.cynetro.petrovich.main.data.model.dashboard.DashboardBannerType
import ru.cynetro.petrovich.main.data.model.dashboard.DashboardBlockItem
import ru.cynetro.petrovich.main.databinding.FragmentDashboardBinding
import ru.cynetro.petrovich.main.presentation.dashboard.banners.DashboardBannersAdapter
import ru.cynetro.petrovich.main.presentation.dashboard.block.DashboardBlockAdapter
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.promo.FbAmPromoClickEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.promo.FbAmPromoProductsView
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.promo.FbAmPromoViewEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.helpers.swipes.DashboardSwipeListHelper
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.product.FbAmProductItem

class DashboardFragment :
    BaseFragment(
        R.layout.dashboard
    ) {
    /**
     * Valid only while the fragment's view exists; onDestroyView still uses it to detach the
     * indicator and clear both adapters before calling super.
     */
    val binding by viewBinding(FragmentDashboardBinding::bind)

    fun requireBinding() = binding

    val viewModel by appViewModels<DashboardViewModel>()

    override fun hasVisibleParent(): Boolean = true

    /**
     * The optional link argument is read once, in injectDependencies, and opened as a deep link.
     */
    private val args: DashboardFragmentArgs by navArgs()
    private var canSwipeBanners = true

    /**
     * Built on first use, which is the first loyalty result, so it needs the fragment to be
     * attached to a context by then.
     */
    private val loadableResultDialog by lazy { LoadingDialog(requireContext()) }

    /**
     * Holds a Lazy object rather than delegating to one, so callers must read
     * productCardAnalyticsTracker.value to reach the tracker.
     */
    val productCardAnalyticsTracker = lazy {
        ProductCardAnalyticsTracker(analyticsManager, FbAmAnalyticScreenName.MAIN)
    }

    /**
     * Promo ids that already had a view event sent; nothing here clears it, so each id is reported
     * at most once per fragment instance.
     */
    private val shownPromoIds = mutableSetOf<String>()

    /**
     * Product cards seen per titled block since the last flush; flushPromoViews turns them into
     * events and clears the map.
     */
    val shownProductsByBlock = mutableMapOf<DashboardBlockItem.TitledItem, MutableSet<BaseProduct>>()

    /**
     * Builds one analytics item per product with the block title as list name, the promo id, the
     * retail price, no categories and no brand. The view event is sent first, then the id is
     * marked as shown. The products event follows only when the list is not empty. Example: the
     * first banner is reported with emptyList(), so only FbAmPromoViewEvent is sent. A later flush
     * for a block whose id was already reported sends nothing.
     */
    fun trackPromoViewEvent(position: Int, promoId: String, title: String, products: List<BaseProduct>) {
        if (shownPromoIds.contains(promoId)) return
        val items = products.map { product ->
            FbAmProductItem(
                productName = product.title,
                productCode = product.code,
                price = product.price.retail.value,
                categories = listOf(),
                itemListName = title,
                promotionId = promoId,
                brand = null
            )
        }
        analyticsManager.trackEvent(
            FbAmPromoViewEvent(
                creativeSlot = position,
                promotionId = promoId,
                promoTitle = title,
                products = items
            )
        )
        shownPromoIds.add(promoId)
        if (products.isNotEmpty()) {
            analyticsManager.trackEvent(
                FbAmPromoProductsView(
                    promoTitle = title,
                    products = items
                )
            )
        }
    }

    /**
     * Sends the product cards buffered since the last flush, one event per block, at the block's
     * position in the shown list. The buffer is then cleared, so the next screen model or stop
     * starts an empty batch.
     */
    private fun flushPromoViews() {
        // Maps each titled block to its analytics slot. With banners shown, the block at list
        // index 0 gets slot 1, because slot 0 belongs to the banner strip.
        val promoPositions = mutableMapOf<DashboardBlockItem.TitledItem, Int>()
        blockAdapter.currentList.forEachIndexed { index, item ->
            if (item is DashboardBlockItem.TitledItem) promoPositions[item] = offsetPosition(index)
        }
        shownProductsByBlock.forEach { (block, products) ->
            val position = promoPositions[block] ?: return@forEach
            trackPromoViewEvent(position, block.id, block.title, products.toList())
        }
        shownProductsByBlock.clear()
    }

    private fun trackPromoClickEvent(position: Int, promoId: String) {
        analyticsManager.trackEvent(FbAmPromoClickEvent(position, promoId))
    }

    /**
     * The banner's key is reported as the promotion id.
     */
    fun trackBannerClick(position: Int, key: String) = trackPromoClickEvent(position, key)

    /**
     * Shifts by one when banners exist, as offsetPosition does for blocks.
     */
    fun getBannerPosition(position: Int) = offsetPosition(position)

    fun getDashboardViewModel() = viewModel

    /**
     * Only numeric ids open promo details. For example, "42" navigates to promoDetails(42), while
     * "abc" only shows the error snackbar above the snackbar anchor.
     */
    fun openPromo(promoId: String) {
        val id = promoId.toLongOrNull()
        if (id == null) {
            showErrorSnackbarDefaults(getString(R.string.dashboard_promo_open_error), anchorId = snackbarAnchorId)
        } else {
            viewModel.navigate(viewModel.directions.promoDetails(id))
        }
    }

    // A block's position is its promo slot
    fun blockAt(position: Int) = position

    // A tapped offer is reported, then opened (BlockOpenAction)
    fun onBlockOpened(block: Int, status: String) = trackPromoClickEvent(block, status)

    /**
     * Does not send an analytics event; it opens the promo exactly as openPromo does.
     */
    fun trackBlockView(promoId: String) = openPromo(promoId)

    // A block's promo seen (BlockItemAction)
    fun openBlockItems(position: Int, promoId: String, title: String, products: List<BaseProduct>) =
        trackPromoViewEvent(position, promoId, title, products)

    // The transfer dialog's buttons (LoyaltyTypeDialogAction)
    fun onDialogTransferMoreClicked(webUrl: String) = LoyaltyTransferUrlHandler(this, webUrl)()

    /**
     * Builds a handler bound to this fragment and the chosen type, then invokes it at once.
     */
    fun onDialogTransferSwitchClicked(type: LoyaltyType) = LoyaltyTransferSubmitHandler(this, type)()

    /**
     * Must be assigned before initViews runs, because the banner height is computed from it there.
     */
    lateinit var sizeHelper: ScreenSizeHelper

    /**
     * The same applies to this adapter, blockAdapter and dashboardSwipeListHelper: initViews reads
     * all of them.
     */
    lateinit var bannersAdapter: DashboardBannersAdapter
    /**
     * The running auto-swipe, if any. It is cancelled before every restart and whenever the banner
     * list shrinks to one or to none.
     */
    var bannerJob: Job? = null

    lateinit var blockAdapter: DashboardBlockAdapter

    lateinit var dashboardSwipeListHelper: DashboardSwipeListHelper

    /**
     * Set when the screen opens through a deep link, so that exactly one following trackScreenView
     * call is skipped.
     */
    private var skipTrackScreen = false

    var isToolbarVisible = false

    /**
     * Waits five seconds, then animates to the next raw page. The index is not reduced here; raw
     * pages are mapped back to items through getWrappedPosition, as updateIndicatorColors does.
     * Because delay is cancellable, cancelling bannerJob during the wait prevents the swipe.
     */
    suspend fun autoSwipeBanners() {
        delay(5_000)
        binding.viewPagerBanner.run {
            val nextItem = currentItem + 1
            setCurrentItem(nextItem, true)
        }
    }

    fun releaseBannerTouch() = startBannersAutoSwipe()

    fun restartBannerTimer() = startBannersAutoSwipe()

    /**
     * Cancelling first keeps at most one swipe job alive. With zero or one page, the old job is
     * cancelled and no new one starts. The view lifecycle scope ends the job when the view is
     * destroyed.
     */
    fun startBannersAutoSwipe() {
        bannerJob?.cancel()
        if (bannersAdapter.itemCount > 1) {
            bannerJob = viewLifecycleOwner.lifecycleScope.launch { StartBannersAutoSwipe(this@DashboardFragment).run() }
        }
    }

    /**
     * Example: with 3 banners, value 2 becomes 3; with no banners it stays 2.
     */
    private fun offsetPosition(value: Int): Int {
        return if (bannersAdapter.itemCount != 0) value + 1 else value
    }

    /**
     * The link is URI-decoded before navigation. The screen model is loaded and data refreshed
     * whether or not a deep link was followed.
     */
    override fun injectDependencies() {
        val deepLink = args.link
        if (deepLink != null) {
            skipTrackScreen = true
            val decoded = Uri.decode(deepLink)
            viewModel.navigate(NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(decoded.toUri(), null, null), null))
        }

        viewModel.loadDashboardScreenModel()
        viewModel.refreshData()
    }

    override fun bindViewModel() {
        with(viewModel) {
            observeNavigationCommands()
            observeLiveData(screenModel) {
                // Only Success results update the content; Partial and Failure results go straight
                // to the state flipper below.
                if (it !is Partial && it !is Failure && it is Success) {
                    // A Success with null data leaves the whole observer, so the state flipper is
                    // not updated for that result either.
                    val screenModel = it.data ?: return@observeLiveData
                    // Flushed before the new blocks are submitted, so buffered products are
                    // matched against the list they were seen in.
                    flushPromoViews()
                    val banners = screenModel.banners

                    binding.viewPagerBanner.isVisible = banners.isNotEmpty()
                    // Going from several banners to one stops the swipe, jumps to page 0 without
                    // animation and takes the status bar style from that single banner's colour.
                    if (bannersAdapter.rawItemCount > 1 && banners.size == 1) {
                        bannerJob?.cancel()
                        binding.viewPagerBanner.setCurrentItem(0, false)
                        applyStatusBarStyle(!banners.first().backgroundColor.isLightColor())
                    }
                    if (bannersAdapter.rawItemCount != 0 && banners.isEmpty()) {
                        bannerJob?.cancel()
                        applyStatusBarStyle(false)
                    }
                    // The callback runs after the adapter holds the new items, so BindBannerAction
                    // and the indicator colours see the new banners.
                    bannersAdapter.setItems(banners) {
                        BindBannerAction(this@DashboardFragment)()
                        updateIndicatorColors()
                    }

                    // A PROMO first banner is reported at slot 0. Since ids are deduplicated,
                    // later screen models showing the same banner send nothing more.
                    if (banners.isNotEmpty()) {
                        val position = bannersAdapter.getWrappedPosition(0)
                        val firstBanner = bannersAdapter.items[position] as DashboardBannerItem
                        if (firstBanner.type == DashboardBannerType.PROMO) {
                            trackPromoViewEvent(
                                position = 0,
                                promoId = firstBanner.key,
                                title = firstBanner.title,
                                products = emptyList()
                            )
                        }
                    }

                    blockAdapter.run {
                        // Set before submitList so that the new blocks use the current slider
                        // position.
                        sliderPosition = this@DashboardFragment.getCurrentPosition()
                        submitList(screenModel.blocks)
                    }
                }
                // Runs for every result, including Partial and Failure, so loading, error and
                // content states follow the live data.
                binding.run { stateViewFlipper.setStateFromResult(it, swipeRefreshLayout) }
            }
            observeLiveData(loyalty) {
                // The loading dialog receives every result, including Partial, before the checks
                // below.
                loadableResultDialog.handleResult(it)

                if (it !is Partial) {
                    when (it) {
                        is Failure -> showParsedErrorSnackbar(it.trace, anchorId = snackbarAnchorId)
                        is Success -> {}
                        else -> {}
                    }
                }

                // Only the UB and CLUB results open a confirmation dialog; other types show
                // nothing.
                if (it !is Partial && it !is Failure && it is Success) {
                    when (it.value) {
                        LoyaltyType.UB -> {
                            MaterialAlertDialogBuilder(requireContext()).setTitle(R.string.loyalty_ub_card_title)
                                .setMessage(R.string.loyalty_ub_card_message)
                                .setPositiveButton(R.string.ok) { _, _ -> loadDashboardScreenModel() }.show()
                        }

                        LoyaltyType.CLUB -> {
                            MaterialAlertDialogBuilder(requireContext()).setTitle(R.string.loyalty_club_card_title)
                                .setMessage(R.string.loyalty_club_card_message)
                                .setPositiveButton(R.string.ok) { _, _ -> loadDashboardScreenModel() }.show()
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    override fun getAnalyticsScreenName(): FbAmAnalyticScreenName = FbAmAnalyticScreenName.MAIN

    override fun initViews(viewBundleSavedState: Bundle?) {
        binding.run {
            // Keep the toolbar's own padding and add the status bar inset on top of it
            val initialPadding = Rect(toolbar.paddingLeft, toolbar.paddingTop, toolbar.paddingRight, toolbar.paddingBottom)
            // The padding is captured once, outside the listener, so repeated inset passes do not
            // add the status bar height again.
            ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                toolbar.setPadding(
                    initialPadding.left,
                    initialPadding.top + systemBars.top,
                    initialPadding.right,
                    initialPadding.bottom
                )
                insets
            }
            // Asks for an insets pass so that the listener runs for the current window.
            root.requestApplyInsets()

            // When the view is recreated and the current model has an orders block, the model is
            // reloaded, unless the orders update is throttled.
            if (!viewModel.isUpdateOrdersUseCase.isThrottled() &&
                viewModel.mutableScreenModel.value?.valueOrNull?.blocks?.find { it is DashboardBlockItem.OrdersItem } != null
            ) {
                viewModel.loadDashboardScreenModel()
            }

            swipeRefreshLayout.setOnRefreshAction(viewModel::updateDataByPTR)
            val appBarListener = DashboardAppBarListener(this, this@DashboardFragment)
            appBarLayout.addOnOffsetChangedListener(appBarListener)

            viewPagerBanner.updateLayoutParams {
                // The banner height follows the screen width: a width of 1080 px gives 779.99…,
                // which toInt truncates to 779 px.
                height = (sizeHelper.screenRectPx.width() * 0.7222222F).toInt()
            }

            swipeRefreshLayout.run {
                // Lays out the refresh layout below the app bar and scrolls it with that bar; a press on
                // the banner holds its auto-swipe until released.
                val dashboardBehavior = DashboardTouchBehavior(this@DashboardFragment)
                val layoutParams = this.layoutParams
                (layoutParams as CoordinatorLayout.LayoutParams).behavior = dashboardBehavior
            }

            bannersAdapter.run {
                onBannerClickListener = BannerItemClickHandler(this@DashboardFragment)
                viewPagerBanner.run {
                    // The adapter is set before the indicator is attached and before the page
                    // callback is registered, so both start from a populated pager.
                    adapter = bannersAdapter
                }
                scrollingIndicator.attachToPager(viewPagerBanner, ViewPagerIndicatorAttacher())
                viewPagerBanner.registerOnPageChangeCallback(DashboardPageChangeListener(this@DashboardFragment))
            }

            blockAdapter.run {
                // The block adapter keeps its scroll, slider and category state in holders owned
                // by the view model, so that state outlives this view.
                scrollStateHolder = viewModel.dashboardEvents
                viewPagerPositionHolder = viewModel.dashboardMessages
                productsByCategoryStateHolder = viewModel.productsByCategoryStateHolder
                onSpecialOffersClickListener = ThirdBlockClickHandler(this@DashboardFragment)
                onSpecialOfferClickListener = BlockOpenAction(this@DashboardFragment)
                onSpecialOfferForYouClickListener = SpecialForYouClickHandler(viewModel)
                onCategoryClickListener = DestinationIdHandler(viewModel)
                onProductClickListener = ProductPromoHandler(viewModel)
                onArticleClickListener = DashboardArticleClickHandler(this@DashboardFragment)
                onNoCardClick = OnSetupLayoutNavigateAction(viewModel)
                onBothAvailableClick = LoyaltyTransferAction(viewModel)
                onUbCardClick = SecondBlockClickHandler(viewModel)
                onClubCardClick = ClubBlockAction(viewModel)
                onClubChangeClick = LoyaltyCardBlockAction(viewModel)
                onBarcodeClick = LoyaltyBarcodeAction(viewModel)
                onLoyaltyAvailableClick = LoyaltyTypeDialogAction(this@DashboardFragment)

                onShowAllOrdersClick = OrdersBlockAction(viewModel)
                onOrderClick = OrderDetailsAction(viewModel)
                // Slider swipes are reported through the helper.
                analyticsScrollEvents = dashboardSwipeListHelper::trackSliderSwipes
                // ProductShownAction and BlockItemAction receive the fragment, so they can reach
                // the fragment's public analytics methods and shownProductsByBlock.
                onProductFullVisible = ProductShownAction(this@DashboardFragment)
                trackPromoView = BlockItemAction(this@DashboardFragment)
            }

            recycler.run {
                this.adapter = blockAdapter
                // The decoration gets the recycler's resources for its spacing.
                addItemDecoration(DashboardItemDecoration(this.resources))
                addOnScrollListener(DashboardScrollListener(this@DashboardFragment))
            }

            // The error state's retry button calls loadData on the view model.
            stateViewFlipper.setRetryMethod(viewModel::loadData)

            searchBar.setupFieldClick(viewModel::openSearch, SearchVoiceAction(this@DashboardFragment))
            searchButton.setOnClickListener { FirstBlockClickHandler(viewModel)() }
        }
    }

    override fun onStop() {
        // Pending product views are sent before the screen stops, so the next start begins with an
        // empty buffer.
        flushPromoViews()
        super.onStop()
    }

    override fun trackScreenView() {
        if (skipTrackScreen) {
            skipTrackScreen = false
        } else {
            super.trackScreenView()
        }
    }

    override fun onResume() {
        super.onResume()
        // The status bar style is reapplied every time the screen resumes.
        applyStatusBarStyle(isLightStatusBar())
    }

    override fun onDestroyView() {
        // The adapters are fragment fields that outlive the view, so clearing them drops their
        // link to the destroyed recycler and pager.
        binding.scrollingIndicator.detachFromPager()
        binding.recycler.adapter = null
        binding.viewPagerBanner.adapter = null
        super.onDestroyView()
    }

    fun updateIndicatorColors() {
        // With no banners there is no page to read a colour from, so the colours stay as they are.
        if (bannersAdapter.itemCount == 0) return
        val cur = binding.viewPagerBanner.currentItem
        // The raw pager index is wrapped to an item index before the lookup in items.
        val position = bannersAdapter.getWrappedPosition(cur)
        val banner = bannersAdapter.items[position] as DashboardBannerItem
        val darkIndicators = !banner.backgroundColor.isLightColor()
        // Posted to the view's queue; if the view is already gone, the status bar is left
        // unchanged.
        view?.post { applyStatusBarStyle(darkIndicators) }
        // A dark banner background selects the dark dot colour pair; any other background selects
        // the light pair.
        val (dotColor, selectedDotColor) = when (darkIndicators) {
            true -> R.color.primaryDark to R.color.primaryDarkHover
            else -> R.color.primaryLight to R.color.primaryLightHover
        }
        binding.scrollingIndicator.run {
            val dot = ContextCompat.getColor(context, dotColor)
            // Both colours are set only when the plain dot colour differs from the current one, so
            // swipes between banners of the same tone leave the indicator untouched.
            if (dot != this.dotColor) {
                this.dotColor = dot
                this.selectedDotColor = ContextCompat.getColor(context, selectedDotColor)
            }
        }
    }
}
