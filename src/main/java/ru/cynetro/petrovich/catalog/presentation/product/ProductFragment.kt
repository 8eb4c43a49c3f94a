/*
 * Shows one product's card and keeps it in step with the view model. onLoadData hands the
 * navigation arguments to the view model and starts the load; bindProduct and the observers in
 * onBindViewModel push each result into the content views, the action buttons and the cart footer.
 * Plugins registered in initPlugins hand back the cart, estimate and review listeners that the
 * buttons use, so they must exist before onSetupLayout wires those buttons. The mode, derived once
 * from the estimateId argument, picks estimate or cart behaviour throughout. Tooltip popups,
 * dialog results and scroll-driven analytics run through fragment fields; onDestroyView tears
 * these down again.
 */
package ru.cynetro.petrovich.catalog.presentation.product

import app.dialog.click.DialogButtonListener
import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import androidx.core.content.getSystemService
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.tormelin.CartItemUpdater as CartOperationsClickListener
import app.network.error.MessageError
import operations.EstimateOperationResult
import operations.EstimateOperationsListener as EstimateOperationsClickListener
import estimate.presentation.EstimateProductListener as TordeTecOperationsClickListener
import app.estimate.model.Estimate
import app.format.DateFormatters
import app.format.PriceFormatter
import ui.events.KeyboardHideHandler
import catalog.product.ScrollToTopOnLayoutListener
import app.catalog.product.ProductPriceFormatter
import app.catalog.product.RatingBinder
import app.catalog.product.ProductCardAnalyticsTracker as ShowProductCardEventHelper
import catalog.product.ProductToSupplyRequestNotification as ArrivalSubscriptionDirections
import catalog.product.ProductFragmentArgs
import catalog.product.ProductToReviewsAction
import catalog.product.ProductsAssocData
import product.properties.ProductPropertiesAdapter
import app.rating.ui.RatingBarAdapter
import app.catalog.grid.ProductGridViewHolder as BaseRecommendationGroupViewHolder
import util.result.Result2 as RequestResult
import review.listener.ReviewStateListener as ReviewOperationsTarget
import ru.cynetro.petrovich.cartcore.data.model.ItemCartInfo
import ru.cynetro.petrovich.cartcore.pluginframework.CartOperationsPlugin
import ru.cynetro.petrovich.estimatescore.pluginframework.EstimateOperationsPlugin
import app.plugin.EstimateOperationsPlugin2
import app.plugin.TordeTecOperationsPlugin2
import ru.cynetro.petrovich.estimatescore.pluginframework.TordeTecOperationsPlugin
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.databinding.FragmentProductBinding
import app.catalog.model.RecommendationProductsGroup
import ru.cynetro.petrovich.catalog.managers.PromoToolTipPopupWindowHelper
import ru.cynetro.petrovich.catalog.presentation.breadcrumbs.BreadcrumbItem
import ru.cynetro.petrovich.catalog.presentation.breadcrumbs.BreadcrumbsAdapter
import ru.cynetro.petrovich.catalog.presentation.photos.PhotosAdapter
import ru.cynetro.petrovich.catalog.presentation.product.adapters.ProductMediaAdapter
import ru.cynetro.petrovich.catalog.presentation.product.helpers.ProductSwipeListHelper
import ru.cynetro.petrovich.catalog.presentation.product.kits.ProductKitsAdapter
import ru.cynetro.petrovich.catalog.presentation.product.selectors.ProductGroupSelectorAdapter
import ru.cynetro.petrovich.catalog.presentation.product.specialterms.SpecialTermsAdapter
import ru.cynetro.petrovich.catalog.presentation.questions.simple.QuestionsSimpleAdapter
import ru.cynetro.petrovich.catalog.presentation.recommendationgroups.RecommendationGroupsAdapter
import ru.cynetro.petrovich.catalog.presentation.reviewoperations.ReviewOperationsPlugin
import ru.cynetro.petrovich.catalog.presentation.reviews.simple.ReviewsSimpleAdapter
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.catalogcore.data.model.ProductDetails
import ru.cynetro.petrovich.catalogcore.data.model.ProductGift
import ru.cynetro.petrovich.catalogcore.presentation.BadgesAdapter
import ru.cynetro.petrovich.catalogcore.presentation.dashboard.CatalogMode
import app.labels.ColoredLabel as Badge
import ru.cynetro.petrovich.commoncore.data.model.Promo
import app.catalog.model.TermItem
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.commonmvvm.extensions.createLoadingDialog
import ru.cynetro.petrovich.commonmvvm.extensions.observeNavigationCommands
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import androidx.core.view.WindowInsetsCompat
import ru.cynetro.petrovich.commonui.extensions.applyInsetsPadding
import ru.cynetro.petrovich.commonui.extensions.collapse
import ru.cynetro.petrovich.commonui.extensions.showInfoSnackbar
import ru.cynetro.petrovich.compare.presentation.change.CompareChangeableActions
import ru.cynetro.petrovich.compare.presentation.change.CompareChangeableFragment
import ru.cynetro.petrovich.estimatescore.presentation.createestimatetitle.CreateEstimateTitleDialogFragment
import ru.cynetro.petrovich.estimatescore.presentation.estimateoperations.EstimateOperation
import ru.cynetro.petrovich.estimatescore.presentation.estimateproductsoperations.ItemEstimateProductInfo
import ru.cynetro.petrovich.fav.presentation.change.FavoriteChangeableFragment
import app.cart.plugin2.CartOperationsProvider
import ru.cynetro.petrovich.catalog.domain.GetProductFullDataUseCase
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appmetrica.events.commom.AmShowScreenEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.AnalyticsBlockName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.common.FbAmAddToCompareEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.common.FbAmAddToWishlistEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.product.FbAmProductCategoriesTreeOpenEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.product.FbAmProductReviewsListOpenEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.product.FbAmProductSpecialsClickEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.product.ProductReviewsAnalyticType
import ru.cynetro.petrovich.subfeatureanalitics.analytics.firebase.events.common.FbScreenViewEvent
import catalog.models.SearchTag as RecommendationTag
import app.catalog.ui.BreadcrumbsPopupFactory
import app.catalog.ui.TaggedPopupWindows
import by.kirich1409.viewbindingdelegate.viewBinding
import viewutils.addItemSpacing
import viewutils.bindPopupToView
import catalog.product.CartOperationsBinder
import catalog.product.ProductTouchListener
import catalog.product.FooterMeasureRunnable
import viewutils.disableNestedScrolling
import app.ui.extensions.setOnRefreshAction

/**
 * Favourite and compare state come from the view model's caches through the overrides below. The
 * screen calls updateFavoriteIcon and updateCompareState to refresh the buttons.
 */
class ProductFragment : BaseFragment(
    R.layout.fragment_product
), FavoriteChangeableFragment, CompareChangeableFragment, CompareChangeableActions {

    /**
     * The lateinit fields below are never assigned in this class and must be set before
     * onSetupLayout runs, because the setup methods read them there. Reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var productHelper: ProductPriceFormatter
    lateinit var customerPhotosAdapter: PhotosAdapter
    lateinit var propertiesAdapter: ProductPropertiesAdapter
    lateinit var specialTermsAdapter: SpecialTermsAdapter
    lateinit var toolTipPopupWindowHelper: TaggedPopupWindows
    lateinit var promoToolTipPopupWindowHelper: PromoToolTipPopupWindowHelper
    lateinit var detailedRatingAdapter: RatingBarAdapter
    lateinit var reviewsAdapter: ReviewsSimpleAdapter
    lateinit var questionsAdapter: QuestionsSimpleAdapter
    lateinit var productKitsAdapter: ProductKitsAdapter
    lateinit var recommendationGroupsAdapter: RecommendationGroupsAdapter
    lateinit var dateFormatter: DateFormatters
    lateinit var selectorGroupsAdapter: ProductGroupSelectorAdapter
    /**
     * The current cart listener. cartOperationsListener forwards to it at click time, so it can be
     * replaced after the buttons are wired, but it must be set before the first cart click.
     */
    lateinit var onCartOperationsClickListener: CartOperationsClickListener

    /** Set by the cart plugin through CartOperationsBinder: the card's and its view model's cart results go to it. */
    var cartOperationsClickListener: CartOperationsClickListener
        get() = onCartOperationsClickListener
        set(value) {
            // The fragment field and the view model are updated together, so both send cart
            // results to the same listener.
            onCartOperationsClickListener = value
            viewModel.cartOperations = value
        }
    /**
     * The popup fields are null when no window of that kind is open. The hide* methods dismiss a
     * window and null its field. The dismiss* methods only close it and keep the reference.
     */
    var popupMenu: app.runnables.BreadcrumbsPopupWindow? = null
    var specialTermTooltipPopupWindow: PopupWindow? = null
    var sberTooltipPopupWindow: PopupWindow? = null
    var promoTooltipPopupWindow: PopupWindow? = null
    /**
     * Assigned from the estimate-products plugin's setProductsListener callback in initPlugins. In
     * estimate mode setupActionButtonsView reads it, so that callback must already have fired.
     */
    lateinit var onTordeTecOperationsClickListener: TordeTecOperationsClickListener
    /**
     * Assigned only outside estimate mode, where EstimateOperationsPlugin is registered. In
     * estimate mode it stays uninitialized.
     */
    lateinit var onEstimateOperationsClickListener: EstimateOperationsClickListener
    lateinit var productMediaAdapter: ProductMediaAdapter
    lateinit var badgesAdapter: BadgesAdapter
    lateinit var breadcrumbsAdapter: BreadcrumbsAdapter
    lateinit var breadcrumbsHelper: BreadcrumbsPopupFactory
    lateinit var reviewsHelper: RatingBinder
    lateinit var priceFormatter: PriceFormatter

    /**
     * Constant; isScreenTrackingEnabled returns it.
     */
    private val screenTrackingEnabled = true

    /**
     * Valid only while the fragment's view exists. onDestroyView reads it before calling super for
     * this reason.
     */
    val binding: FragmentProductBinding by viewBinding()

    val args: ProductFragmentArgs by navArgs()

    // The favourites interface's getViewModel() is a function of its own, so the property's getter
    // takes another name on the JVM.
    @get:JvmName("productViewModel")
    val viewModel: ProductViewModel by appViewModels()

    /**
     * Read once from the navigation arguments and kept for the fragment's lifetime.
     */
    val estimateId: Long by lazy { args.estimateId }

    /**
     * Derived from estimateId through CatalogMode.fromCode. Every isEstimate check in this class
     * tests this value.
     */
    val mode: CatalogMode by lazy { CatalogMode.fromCode(estimateId) }

    /**
     * Returned by getAddMessageRes and getRemoveMessageRes for the favourites messages.
     */
    private val addedMessageResId = R.string.product_favorite_added
    private val removedMessageResId = R.string.product_favorite_removed

    /**
     * Built on first use with the screen name valid at that moment. RecommendationGroupsAdapter's
     * onProductCompletelyVisible points at its trackProductShown.
     */
    val showProductCardEventHelper by lazy {
        ShowProductCardEventHelper(analyticsManager, analyticScreenName())
    }

    /**
     * Created on the first quantityEvent emission. It then receives every state of that result
     * through handleResult.
     */
    private val progressDialog by lazy {
        createLoadingDialog()
    }

    /**
     * Registered as a plugin in initPlugins.
     */
    val keyboardHandler = KeyboardHideHandler()

    /**
     * Lazy because it reads reviewsAdapter, which must be assigned first. The single instance is
     * added in initPlugins, and setupReviewsView takes its clickListener.
     */
    private val reviewOperationsPlugin by lazy {
        ReviewOperationsPlugin(
            this,
            viewModelFactory,
            arrayOf<ReviewOperationsTarget>(reviewsAdapter),
            TooltipOffsetProvider(this)
        )
    }

    /**
     * A fixed object is handed to the action buttons and the footer at setup. Each call forwards
     * to whatever onCartOperationsClickListener holds at that moment.
     */
    val cartOperationsListener: CartOperationsClickListener = object : CartOperationsClickListener {

        override fun updatePrice(itemCartInfo: ItemCartInfo, amount: Double) {
            onCartOperationsClickListener.updatePrice(itemCartInfo, amount)
        }

        override fun updateNote(itemCartInfo: ItemCartInfo, itemListName: String?) {
            // The caller's itemListName is ignored; the view model's listName is sent instead.
            onCartOperationsClickListener.updateNote(itemCartInfo, viewModel.listName)
        }

        override fun updateOption(itemCartInfo: ItemCartInfo, guid: String, amount: Double) {
            onCartOperationsClickListener.updateOption(itemCartInfo, guid, amount)
        }
    }

    /**
     * Lazy because resources need an attached context. Used as the content's bottom padding in
     * estimate mode and exposed through contentBottomPadding.
     */
    private val padding16 by lazy {
        resources.getDimensionPixelSize(R.dimen.catalog_list_bottom_padding)
    }

    /** The content's own bottom padding, under the footer's space (FooterPaddingRunnable). */
    val contentBottomPadding: Int get() = padding16

    /**
     * Same object as args.
     */
    fun getNavArgs(): ProductFragmentArgs = args

    /**
     * Gets a reference to viewModel::requireProduct, so it reads the product when it needs it, not
     * when the helper is built.
     */
    val swipeListHelper by lazy {
        ProductSwipeListHelper(analyticsManager, viewModel::requireProduct)
    }

    /**
     * These rects are reused on every scroll event instead of being allocated. The scroll listener
     * fills topBoundRect from the toolbar and bottomBoundRect from the cart footer. Until the
     * first scroll, both stay empty.
     */
    val visibleRect = Rect()
    val topBoundRect = Rect()
    val bottomBoundRect = Rect()

    /**
     * Called with the estimates count: when the quantity request succeeds, with 0 if it returned
     * no data, and with 0 on a failure that carries no message. A count above zero opens the
     * add-to-estimate dialog. Zero or less shows a dialog whose positive button offers to create
     * one.
     */
    fun onEstimatesCountReceived(count: Int) {
        if (count > 0) {
            viewModel.navigate(NavigationCommand.DirectionsCommand(ActionOnlyNavDirections(R.id.action_productFragment_to_addToEstimateDialogFragment), null))
        } else {
            val builder = MaterialAlertDialogBuilder(requireContext())
            builder.setTitle(R.string.product_no_estimates_title)
            builder.setMessage(R.string.product_no_estimates_message)
            builder.setPositiveButton(R.string.product_no_estimates_create, DialogButtonListener(this, 2))
            builder.show()
        }
    }

    /**
     * The view model's timer is restarted before the snackbar shows. The snackbar names the
     * product's unit and is lifted above the footer by snackbarMarginBottom.
     */
    fun showMaxAvailableAmountError() {
        viewModel.startOrRestartMaxAvailableAmountErrorTimer()
        val string = requireContext().getString(R.string.product_max_available_amount, viewModel.requireProduct().unitTitle)
        showInfoSnackbar(string, timeTranslationY = snackbarMarginBottom())
    }

    /**
     * The analytics event is sent before navigating. Both read the loaded product's code and
     * title, so this needs a loaded product.
     */
    fun openReviewsList() {
        val type = ProductReviewsAnalyticType.REVIEWS
        val details = viewModel.requireProduct()
        analyticsManager.trackEvent(FbAmProductReviewsListOpenEvent(details.code, details.title, type))
        val model = viewModel
        val productDetails = model.requireProduct()
        val productName = model.requireProduct().title
        model.navigate(NavigationCommand.DirectionsCommand(ProductToReviewsAction(productDetails.code, productName), null))
    }

    /**
     * position is a child index among the currently attached children, not an adapter position.
     * This runs for every child on each scroll event and again when a holder is bound. Products
     * are reported only for an inner list whose global rect lies fully between the toolbar top and
     * the cart footer top.
     */
    // The related groups' holders on screen report their shown products
    fun notifyVisibleProducts(count: Int) = (0 until count).forEach(::checkBaseRecommendationGroupViewHolder)

    /**
     * For example: with a toolbar global top of 100 and a footer top of 1800, an inner list
     * spanning 120 to 700 is reported. One whose bottom is 1850 is skipped. When no item is
     * completely visible, the first and last positions are -1 and nothing is reported. Positions
     * outside the adapter's item list are skipped one by one.
     */
    fun checkBaseRecommendationGroupViewHolder(position: Int) {
        val recyclerView = binding.productContent.recyclerViewRecommendationGroups
        // position may be past the attached children, for example 5 when only 3 are attached;
        // getChildAt then gives null and the method returns.
        val childAt = recyclerView.getChildAt(position) ?: return
        val holder = recyclerView.getChildViewHolder(childAt)
        if (holder is BaseRecommendationGroupViewHolder<*>) {
            val view = holder.recyclerView
            val rect = holder.itemRect
            // The holder's own itemRect is reused as the output for the list's on-screen bounds.
            view.getGlobalVisibleRect(rect)
            val isBelowTopBound = rect.top >= topBoundRect.top
            val isAboveBottomBound = rect.bottom <= bottomBoundRect.top
            if (isBelowTopBound && isAboveBottomBound) {
                val manager = holder.recyclerView.layoutManager as? LinearLayoutManager ?: return
                val firstPosition = manager.findFirstCompletelyVisibleItemPosition()
                val lastPosition = manager.findLastCompletelyVisibleItemPosition()
                if (firstPosition >= 0 && lastPosition >= 0) {
                    val indices = 0 until holder.productsAdapter.items.size
                    for (itemPosition in firstPosition..lastPosition) {
                        if (itemPosition in indices) {
                            // Items are cast to Product before being handed to the holder's
                            // callback.
                            val product = holder.productsAdapter.items[itemPosition] as Product
                            holder.onProductCompletelyVisible.invoke(product)
                        }
                    }
                }
            }
        }
    }

    /**
     * Toggles the promo tooltip. A tap on the promo whose window is already showing closes it and
     * stops. Otherwise the sber and special-term windows close and a new window for this promo
     * replaces the old one. A tap on the gift inside the tooltip opens the gift product with the
     * same estimate id.
     */
    fun createAndShowPromoTooltipPopupWindow(view: View, promo: Promo) {
        hideSpecialTermTooltipPopupWindow()
        hideSberTooltipPopupWindow()
        if (promoToolTipPopupWindowHelper.isShowing(promoTooltipPopupWindow, promo)) {
            hidePromoTooltipPopupWindow()
            return
        }
        hidePromoTooltipPopupWindow()
        val window = promoToolTipPopupWindowHelper.createPromoToolTip(
            view,
            promo,
            viewModel.requireProduct().gift,
            PromoTooltipUrlHandler(viewModel)
        ) { gift: ProductGift ->
            viewModel.openProduct(gift.product, args.estimateId)
        }
        promoTooltipPopupWindow = window
        bindPopupToView(view, window)
        window.showAsDropDown(view)
    }

    /**
     * Toggles the sber tooltip by its text. A window tagged with the same hintText is closed. Any
     * other text closes the old window and opens a new one tagged with hintText. The special-term
     * and promo windows are always closed first.
     */
    fun handleSberItemClick(view: View, hintText: String) {
        hideSpecialTermTooltipPopupWindow()
        hidePromoTooltipPopupWindow()
        if (TaggedPopupWindows.isTaggedWith(sberTooltipPopupWindow, hintText)) {
            hideSberTooltipPopupWindow()
        } else {
            hideSberTooltipPopupWindow()
            val window = TaggedPopupWindows.createTaggedPopup(view, hintText)
            sberTooltipPopupWindow = window
            bindPopupToView(view, window)
            window.showAsDropDown(view)
        }
    }

    /**
     * Toggles by description: the same description closes the window, and a different one goes to
     * showSpecialsTooltip, which opens a new window and tracks the click.
     */
    fun handleSpecialTermClick(view: View, title: String, description: String) {
        hideSberTooltipPopupWindow()
        hidePromoTooltipPopupWindow()
        if (TaggedPopupWindows.isTaggedWith(specialTermTooltipPopupWindow, description)) {
            hideSpecialTermTooltipPopupWindow()
        } else {
            showSpecialsTooltip(view, title, description)
        }
    }

    /** The term's tooltip (ShowTermPopupRunnable): its description, tagged with it; the opening is tracked. */
    fun showSpecialsTooltip(view: View, title: String, description: String) {
        hideSberTooltipPopupWindow()
        hidePromoTooltipPopupWindow()
        // The method closes its own kind too, so the new window always replaces any earlier one.
        hideSpecialTermTooltipPopupWindow()
        val window = TaggedPopupWindows.createTaggedPopup(view, description)
        specialTermTooltipPopupWindow = window
        bindPopupToView(view, window)
        window.showAsDropDown(view)
        val details = viewModel.requireProduct()
        analyticsManager.trackEvent(FbAmProductSpecialsClickEvent(title, details.code, details.title))
    }

    /**
     * Compare state is refreshed through updateCompareState, which resetCompareState also calls.
     */
    override fun onCompareChanged() {
        // do nothing
    }

    override fun resetCompareState() = updateCompareState()

    /**
     * Outside estimate mode this returns the footer's measured height plus the margin dimension,
     * or 0 when the footer's customIsVisible is false. For example, a height of 160 and a margin
     * of 16 gives 176. In estimate mode a fixed footer-height dimension is used, and the footer
     * counts as visible.
     */
    fun snackbarMarginBottom(): Int {
        val dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.product_snackbar_margin)
        var height = binding.productCartFooterView.height
        var customIsVisible = binding.productCartFooterView.customIsVisible
        if (CatalogMode.isEstimate(mode)) {
            height = resources.getDimensionPixelSize(R.dimen.product_estimate_footer_height)
            customIsVisible = true
        }
        return (height + dimensionPixelSize).takeIf { customIsVisible } ?: 0
    }

    /**
     * The state comes from the favourites cache provider and is keyed by the view model's
     * favourite count.
     */
    override fun updateFavoriteIcon() {
        val productActionButtonsView = binding.productContent.productActionButtonsView
        val state = viewModel.getFavoritesCacheProvider().getState(viewModel.getFavoriteCount())
        productActionButtonsView.setFavoriteState(state)
    }

    /**
     * Nulling the field after dismissing means the next toggle check finds no window and opens a
     * fresh one.
     */
    fun hidePromoTooltipPopupWindow() {
        promoTooltipPopupWindow?.dismiss()
        promoTooltipPopupWindow = null
    }

    fun hideSberTooltipPopupWindow() {
        sberTooltipPopupWindow?.dismiss()
        sberTooltipPopupWindow = null
    }

    fun hideSpecialTermTooltipPopupWindow() {
        specialTermTooltipPopupWindow?.dismiss()
        specialTermTooltipPopupWindow = null
    }

    /** The hint's tooltip (InfoTooltipAction), the other kinds closed. */
    fun showInfoTooltip(view: View, hintText: String) {
        // The special-term and promo windows close. The new window goes into the same field as the
        // sber tooltip, so handleSberItemClick and dismissInfoTooltip act on it.
        dismissTooltipPopups()
        val window = TaggedPopupWindows.createTaggedPopup(view, hintText)
        sberTooltipPopupWindow = window
        bindPopupToView(view, window)
        window.showAsDropDown(view)
    }

    /** Closes the hint's tooltip but keeps it, so a second tap on the same hint can tell it was open. */
    fun dismissInfoTooltip() {
        sberTooltipPopupWindow?.dismiss()
    }

    /** Closes the special terms' tooltip (ProductTouchListener: a touch on the content closes the tooltips). */
    fun dismissSpecialsTooltip() {
        specialTermTooltipPopupWindow?.dismiss()
    }

    /**
     * Closes the special-term and promo windows. The sber/info window is left as it is.
     */
    fun dismissTooltipPopups() {
        hideSpecialTermTooltipPopupWindow()
        hidePromoTooltipPopupWindow()
    }

    /**
     * Same as createAndShowPromoTooltipPopupWindow, including its toggle.
     */
    fun showPromoTooltip(view: View, promo: Promo) = createAndShowPromoTooltipPopupWindow(view, promo)

    /** Closes the promo's tooltip but keeps it, so a second tap on the same promo can tell it was open. */
    fun dismissPromoTooltip() {
        promoTooltipPopupWindow?.dismiss()
    }

    // true when the price card is scrolled above the screen
    fun isCartButtonsScrolledOut(): Boolean {
        val content = binding.productContent
        // Below a scrollY of 50 px the answer is always false, however the card is placed. If the
        // price card is GONE, the answer is also false. Otherwise the result depends on
        // getCartBottom: for example, at scrollY 400 with getCartBottom −12 it is true, and the
        // scroll listener shows the footer.
        val scrollY = content.scrollView.scrollY
        if (scrollY >= 50) {
            val cardViewPriceAndButtons = content.cardViewPriceAndButtons
            if (cardViewPriceAndButtons.visibility != View.GONE) {
                return content.productActionButtonsView.getCartBottom() < 0
            }
        }
        return false
    }

    /**
     * Only gift products are read-only. Prices, action buttons and the footer are hidden, and the
     * price card collapses. onSetupLayout also skips the scroll listener for gifts, so nothing
     * shows the footer again.
     */
    fun setupReadOnlyMode() {
        if (args.isGift) {
            val content = binding.productContent
            content.productPricesAndUnitsView.isVisible = false
            content.productActionButtonsView.isVisible = false
            binding.productCartFooterView.isVisible = false
            binding.productContent.cardViewPriceAndButtons.collapse()
        }
    }

    /**
     * The cart entry is looked up by the product's guid. A product not in the cart reports a total
     * of 0. Uses the same fields as trackAddToFavorite.
     */
    fun trackAddToCompare() {
        val details = viewModel.requireProduct()
        val model = viewModel
        val cartProduct = model.cartProductsStore.getProductByGuid(model.requireProduct().guid)
        val event = FbAmAddToCompareEvent(
            analyticScreenName(),
            details.breadcrumbs.map { it.code },
            details.title,
            details.code,
            details.brandName(),
            details.price.retail.value,
            cartProduct?.totalPrice ?: 0L,
            viewModel.promotionId,
            viewModel.listName
        )
        analyticsManager.trackEvent(event)
    }

    /**
     * Returns the same view model as the productViewModel getter, for the favourites interface.
     */
    override fun getViewModel(): ProductViewModel = viewModel

    override fun updateFavoriteMenu() {
        updateFavoriteIcon()
    }

    /**
     * Leaves the screen by navigating up.
     */
    override fun closeScreen() {
        findNavController().navigateUp()
    }

    override fun openFavoriteTab() {
        val model = viewModel
        model.openFavorites()
    }

    /**
     * The navigation arguments and mode go to the view model before the load starts. The result
     * comes back through productResult, which bindProduct observes.
     */
    override fun onLoadData() {
        viewModel.setup(
            args.productCode,
            args.sectionCode,
            mode,
            args.promotionId,
            args.searchTerm,
            args.resultsPosition,
            args.itemListName
        )
        viewModel.getProduct()
    }

    /**
     * Builds the wishlist event with the same fields as the compare event. A product not in the
     * cart reports a total of 0.
     */
    fun trackAddToFavorite() {
        val details = viewModel.requireProduct()
        val model = viewModel
        val cartProduct = model.cartProductsStore.getProductByGuid(model.requireProduct().guid)
        val event = FbAmAddToWishlistEvent(
            analyticScreenName(),
            details.breadcrumbs.map { it.code },
            details.title,
            details.code,
            details.brandName(),
            details.price.retail.value,
            cartProduct?.totalPrice ?: 0L,
            viewModel.promotionId,
            viewModel.listName
        )
        analyticsManager.trackEvent(event)
    }

    /**
     * The compare state comes from the compare cache and is keyed by the view model's productId.
     */
    override fun updateCompareState() {
        val productActionButtonsView = binding.productContent.productActionButtonsView
        val state = viewModel.compareDelegate.compareCacheProvider.getState(viewModel.productId)
        productActionButtonsView.setCompareState(state)
    }

    /**
     * Estimate mode reports PRODUCT_ESTIMATE_REGIME; any other mode reports PRODUCT.
     */
    fun analyticScreenName(): FbAmAnalyticScreenName {
        return if (CatalogMode.isEstimate(mode)) {
            FbAmAnalyticScreenName.PRODUCT_ESTIMATE_REGIME
        } else {
            FbAmAnalyticScreenName.PRODUCT
        }
    }

    fun isScreenTrackingEnabled(): Boolean = screenTrackingEnabled

    /**
     * Order matters. The estimate-products plugin is registered in both modes. Its
     * onListenerCreated must have run before setupActionButtonsView, because that method reads
     * onTordeTecOperationsClickListener in estimate mode.
     */
    override fun initPlugins() {
        // super runs first, then the keyboard handler is registered, before the product plugins.
        super.initPlugins()
        addPlugin(keyboardHandler)

        val tordeTecOperationsPlugin = TordeTecOperationsPlugin(
            this,
            viewModelFactory,
            object : TordeTecOperationsPlugin2 {
                // Stores the plugin's callbacks both here and in the view model, so the buttons
                // and the view model share one listener.
                override fun setProductsListener(pluginCallbacks: TordeTecOperationsPlugin.PluginCallbacks) {
                    this@ProductFragment.onTordeTecOperationsClickListener = pluginCallbacks
                    viewModel.estimateProducts = pluginCallbacks
                }

                override fun getProductsOperations() = viewModel
            },
            estimateId,
            { estimate: Estimate ->
                if (!CatalogMode.isEstimate(mode)) {
                    val string = getString(R.string.product_estimate_created)
                    showInfoSnackbar(
                        message = string,
                        actionTitle = getString(R.string.product_estimate_created_action),
                        action = TordeTecOperationsPluginAction(this, estimate)
                    )
                }
            },
            TooltipOffsetProvider(this),
            { analyticScreenName() },
            viewModel::promotionId,
            viewModel::listName
        )
        // Registers the view model with the plugin through addItemStatesHelper before the plugin
        // is added.
        tordeTecOperationsPlugin.addItemStatesHelper(viewModel)
        addPlugin(tordeTecOperationsPlugin)

        // The cart and estimate plugins are added only outside estimate mode. CartOperationsBinder
        // sets cartOperationsClickListener, and the estimate plugin's setListener fills
        // onEstimateOperationsClickListener.
        if (!CatalogMode.isEstimate(mode)) {
            addPlugin(
                CartOperationsPlugin(
                    this,
                    viewModelFactory,
                    CartOperationsBinder(this@ProductFragment),
                    TooltipOffsetProvider(this@ProductFragment),
                    viewModel::promotionId,
                    viewModel::listName,
                    { analyticScreenName() }
                )
            )

            addPlugin(
                EstimateOperationsPlugin(
                    this,
                    viewModelFactory,
                    object : EstimateOperationsPlugin2 {
                        override fun getOperations() = viewModel

                        override fun setListener(listener: EstimateOperationsPlugin.EstimateOperationsCallbacks) {
                            this@ProductFragment.onEstimateOperationsClickListener = listener
                        }
                    }
                )
            )
        }

        // First access of the lazy review plugin, so reviewsAdapter must be set by now.
        addPlugin(reviewOperationsPlugin)
    }

    /**
     * Sets up navigation, favourite, compare and product observers first, then the result streams
     * below.
     */
    override fun onBindViewModel() {
        val model = viewModel
        observeNavigationCommands(model)
        bindFavorite(viewModel, this)
        observeCompareChanges(this, viewModel.compareDelegate, this)
        bindProduct()

        // When updateAssocOnly is set, only the association data from the latest assocBundleEvent
        // goes to the adapter. A missing value then throws. Otherwise the groups list is shown
        // only when non-empty and is submitted as a whole. The flag is cleared after every
        // emission.
        observeLiveData(model.fastLinks) { recommendationProductGroups: List<RecommendationProductsGroup> ->
            if (viewModel.updateAssocOnly) {
                val productsAssocData = viewModel.assocBundleEvent.value?.valueOrNull
                        ?: throw IllegalStateException("product assoc data can't be null at time of call")
                recommendationGroupsAdapter.updateProductsAssoc(productsAssocData)
            } else {
                binding.productContent.recyclerViewRecommendationGroups.isVisible =
                    recommendationProductGroups.isNotEmpty()
                recommendationGroupsAdapter.submitList(recommendationProductGroups)
            }
            viewModel.updateAssocOnly = false
        }

        // Each state reaches the adapter. A failure clears updateAssocOnly. A success hands its
        // products to the view model, and its data is assumed non-null.
        observeLiveData(model.assocBundleEvent) { result: RequestResult<ProductsAssocData> ->
            recommendationGroupsAdapter.updateProductsAssocState(result)
            when (result) {
                is RequestResult.Partial -> Unit
                is RequestResult.Failure -> viewModel.updateAssocOnly = false
                is RequestResult.Success -> model.updateAssocProducts(result.data!!.products)
            }
        }

        observeLiveData(model.selectedTag) { tag: RecommendationTag ->
            recommendationGroupsAdapter.updateTag(tag)
        }

        // Each cart change rebinds prices with the cart quantity, the self-delivery visibility,
        // the block buttons and the footer. The product must already be loaded.
        observeLiveData(model.cartItem) { productCartInfo: ItemCartInfo ->
            val binding = binding
            val details = viewModel.requireProduct()
            binding.productContent.productPricesAndUnitsView.bindProduct(details, productCartInfo.quantity)
            val content = binding.productContent
            content.productPricesAndUnitsView.updateSelfDeliveryVisibility(
                details.remains?.accessibility,
                details.deliveryDays,
                mode
            )
            content.productActionButtonsView.bindCartInfo(details, productCartInfo)
            binding.productCartFooterView.bindCartInfo(details, productCartInfo)
        }

        // Acts only in estimate mode. It rebinds the prices with the quantity in the estimate and
        // updates the block buttons; the footer is not touched.
        observeLiveData(model.estimateItem) { estimateProductInfo: ItemEstimateProductInfo ->
            val binding = binding
            if (CatalogMode.isEstimate(mode)) {
                val details = viewModel.requireProduct()
                binding.productContent.productPricesAndUnitsView.bindProduct(details, estimateProductInfo.qtyInEstimate)
                val content = binding.productContent
                content.productPricesAndUnitsView.updateSelfDeliveryVisibility(
                    details.remains?.accessibility,
                    details.deliveryDays,
                    mode
                )
                content.productActionButtonsView.bindEstimateInfo(details, estimateProductInfo)
            }
        }

        // Turns off the progress on all three counters: the cart and estimate counters in the
        // block, and the cart counter in the footer.
        observeLiveData(model.hideCartProgressEvent) { _: Unit ->
            binding.productContent.productActionButtonsView.binding.productCartCounterViewInBlock.setProgressVisible(false)
            binding.productContent.productActionButtonsView.binding.productEstimateCounterView.setProgressVisible(false)
            binding.productCartFooterView.binding.productCartCounterViewInFooter.setProgressVisible(false)
        }

        // Every state goes to the progress dialog. A success with null data counts as 0 estimates.
        // A failure carrying a MessageError shows its message. Any other failure is handled like
        // zero estimates and offers to create one.
        observeLiveData(model.quantityEvent) { result: RequestResult<Int> ->
            progressDialog.handleResult(result)
            when (result) {
                is RequestResult.Partial -> Unit
                is RequestResult.Success -> onEstimatesCountReceived(result.data ?: 0)
                is RequestResult.Failure -> {
                    val error = result.error
                    if (error is MessageError) {
                        showInfoSnackbar(error.message, timeTranslationY = snackbarMarginBottom())
                    } else {
                        onEstimatesCountReceived(0)
                    }
                }
            }
        }

        // Only successful results are handled; their data is assumed non-null.
        observeLiveData(model.addResult) { result: RequestResult<EstimateOperationResult> ->
            if (result is RequestResult.Success) {
                handleEstimateOperationResultSuccess(result.data!!)
            }
        }

        observeLiveData(model.showEstimatesSignInEvent) { _: Unit ->
            showEstimatesSignInDialog()
        }

        // A true result means supply was already requested, and a snackbar says so. False or null
        // opens the supply-request screen for the current productId.
        observeLiveData(model.notifyEvent) { result: RequestResult<Boolean> ->
            if (result is RequestResult.Success) {
                if (result.data == true) {
                    val string = getString(R.string.product_supply_already_requested)
                    showInfoSnackbar(message = string)
                } else {
                    val productId = viewModel.productId
                    model.navigate(NavigationCommand.DirectionsCommand(ArrivalSubscriptionDirections(productId), null))
                }
            }
        }
    }

    /**
     * The error layout takes every state, including the swipe-refresh layout it drives. Content is
     * rebound only on success, so a failure leaves the previously bound content in place.
     */
    private fun bindProduct() {
        val model = viewModel
        observeLiveData(model.productResult) { result: RequestResult<GetProductFullDataUseCase.Result> ->
            binding.errorLayout.setStateFromResult(result, binding.swipeRefreshLayout)
            if (result is RequestResult.Success) {
                val data = result.data!!
                val product = data.productDetails
                val content = binding.productContent
                content.productHeaderSliderView.bindProduct(product, data.paymentActionsAmount)
                content.productHeaderContentView.bindProduct(product, data.productDetailsWidgetsState)
                content.productPricesAndUnitsView.bindUnits(product)
                content.productCustomerPhotosView.bind(data.productCustomerPhotos)
                // Stock is shown for the view model's city.
                content.productRemainsView.bindRemains(product.remains, model.cityName)
                // At most six description properties are shown on the card.
                propertiesAdapter.setItems(product.properties.filter { it.isDescription }.take(6))
                specialTermsAdapter.setItems(data.specialTerms)
                content.productReviewsView.bind(data.productDetailsWidgetsState)
                content.productQuestionsView.bind(data.productDetailsWidgetsState)
                content.productKitsView.bind(data.productKits)
                // The fast links' card shows only when the product has links.
                content.productFastLinksView.isVisible = product.fastLinks.isNotEmpty()
                content.productFastLinksView.fastLinksAdapter.submitItems(product.fastLinks)
                // A product outside a group clears the selectors instead of keeping the old ones.
                selectorGroupsAdapter.setItems(data.productGroup?.selectors ?: emptyList())
                // Prices are promoted in the footer when the cart item already has a value.
                updateFooterPrices(product, model.cartItem.value != null)
                // Once the loaded content is laid out, it opens at its top.
                content.scrollView.addOnLayoutChangeListener(ScrollToTopOnLayoutListener(this@ProductFragment))
            }
        }
    }

    /**
     * The snackbar appears only when an estimate was created outside estimate mode. Every
     * successful result is then passed to the view model.
     */
    private fun handleEstimateOperationResultSuccess(estimateOperationResult: EstimateOperationResult) {
        if (!CatalogMode.isEstimate(mode) && estimateOperationResult.operation == EstimateOperation.CREATE) {
            val string = getString(R.string.product_estimate_created)
            showInfoSnackbar(
                message = string,
                actionTitle = getString(R.string.product_estimate_created_action),
                action = EstimateOperationResultSuccessAction(this, estimateOperationResult)
            )
        }
        viewModel.handleEstimateOperationResult(estimateOperationResult)
    }

    /**
     * The positive button runs EstimatesSignInRetryHandler. The dialog has no other buttons.
     */
    private fun showEstimatesSignInDialog() {
        val context = requireContext()
        val action = EstimatesSignInRetryHandler(this)
        val builder = MaterialAlertDialogBuilder(context)
        builder.setTitle(R.string.product_estimates_sign_in_title)
        builder.setMessage(R.string.product_estimates_sign_in_message)
        builder.setPositiveButton(R.string.product_estimates_sign_in_button) { _, _ -> action() }
        builder.show()
    }

    /**
     * Scroll position is saved only outside estimate mode and cleared to null in it. All popups
     * are dismissed and nulled. The two recycler views drop their adapters, because the adapter
     * fields outlive the view and are attached again in the next onSetupLayout. super runs last
     * because binding is read before it.
     */
    override fun onDestroyView() {
        if (!CatalogMode.isEstimate(mode)) {
            viewModel.savedScrollY = binding.productContent.scrollView.scrollY
        } else {
            viewModel.savedScrollY = null
        }
        popupMenu?.dismiss()
        popupMenu = null
        specialTermTooltipPopupWindow?.dismiss()
        specialTermTooltipPopupWindow = null
        sberTooltipPopupWindow?.dismiss()
        sberTooltipPopupWindow = null
        promoTooltipPopupWindow?.dismiss()
        promoTooltipPopupWindow = null
        binding.productContent.productSelectorViews.adapter = null
        binding.productContent.recyclerViewRecommendationGroups.adapter = null
        super.onDestroyView()
    }

    /**
     * The view model's estimateId is set first. For non-gift products, a touch on the root hides
     * the soft keyboard and returns false, so the touch still reaches its target.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onSetupLayout(savedInstanceState: Bundle?) {
        binding.run {
            viewModel.estimateId = estimateId

            setupInsets()

            toolbar.setNavigationOnClickListener {
                findNavController().navigateUp()
            }
            if (!args.isGift) {
                root.setOnTouchListener { _, _ ->
                    val imm = requireContext().getSystemService<InputMethodManager>()
                    imm?.hideSoftInputFromWindow(requireActivity().currentFocus?.windowToken, 0)
                    false
                }
                productContent.scrollView.setOnTouchListener(ProductTouchListener(this@ProductFragment))
                // On each scroll change, the toolbar and footer bounds are captured first, because
                // the visible-product check compares against them. Outside estimate mode, the
                // footer then shows whenever the price card has scrolled out. After that, every
                // attached recommendation group is checked.
                productContent.scrollView.setOnScrollChangeListener(
                    NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
                        toolbar.getGlobalVisibleRect(topBoundRect)
                        productCartFooterView.getGlobalVisibleRect(bottomBoundRect)
                        if (!CatalogMode.isEstimate(mode)) {
                            productCartFooterView.isVisible = isCartButtonsScrolledOut()
                        }
                        RecommendationVisibleProductsAction(this@ProductFragment)(productContent.recyclerViewRecommendationGroups.childCount)
                    }
                )
            }

            errorLayout.setRetryMethod(SetupLayoutReloadAction(viewModel))

            // Pull to refresh clears the saved scroll states before reloading the product.
            swipeRefreshLayout.setOnRefreshAction {
                val scrollStates = viewModel.scrollStates
                scrollStates.clear()
                viewModel.getProduct()
            }
        }

        val content = binding.productContent
        content.scrollView.setOnClickListener(null)

        setupHeaderSlider()

        setupHeaderContent()

        setupPricesAndUnitsView()

        // In estimate mode this needs onTordeTecOperationsClickListener, which initPlugins sets.
        setupActionButtonsView()

        setupCustomerPhotosView()

        setupRemainsView()

        setupBaseCharacteristicsView()

        setupSpecialTermsView()

        setupFastLinksView()

        setupReviewsView()

        setupQuestionsView()

        setupKitsView()

        setupRecommendationGroups()

        // Estimate mode hides the bottom navigation and the footer, and gives the content
        // padding16 at the bottom in place of the footer's space. Every other mode sets up the
        // footer.
        if (CatalogMode.isEstimate(mode)) {
            host?.setBottomNavigationVisible(false)
            binding.productCartFooterView.isVisible = false
            val linearLayoutContent = content.linearLayoutContent
            linearLayoutContent.setPadding(
                linearLayoutContent.paddingLeft,
                linearLayoutContent.paddingTop,
                linearLayoutContent.paddingRight,
                padding16
            )
        } else {
            setupProductCartFooterView()
        }

        // The result listeners are registered here, each under its key; a later registration for
        // the same key replaces the earlier one.
        initChangeMediaContentPositionResultListener()

        initChangeProductQuantityResultListener()

        initChangeCustomerPhotosContentPositionResultListener()

        initChangeAlnoBexCloseResultListener()

        initChangeAlnoBexQuantityResultListener()

        initCreateEstimateTitleResultListener()

        initAddToEstimateDialogResultListener()

        // Runs after the action buttons and footer are configured, so the gift case hides views
        // that are already set up.
        setupReadOnlyMode()

        // The selector adapter is attached last.
        setupSelectorGroup()
    }

    /**
     * The status bar's inset pads the toolbar (InsetsAction).
     */
    private fun setupInsets() {
        binding.root.applyInsetsPadding(InsetsAction(binding))
    }

    /**
     * The slider gets the media adapter and callbacks for opening the gallery, video, the info
     * tooltip and its dismissal, and swipe tracking.
     */
    private fun setupHeaderSlider() {
        binding.productContent.productHeaderSliderView.setupView(
            productMediaAdapter,
            ProductGalleryOpenAction(this),
            VideoViewAction(this),
            InfoTooltipAction(this),
            DismissInfoTooltipAction(this),
            PhotoGallerySwipeAction(this)
        )
    }

    /**
     * The header's badge, breadcrumb and review callbacks each receive this fragment.
     */
    private fun setupHeaderContent() {
        val content = binding.productContent
        content.productHeaderContentView.setupView(
            badgesAdapter = badgesAdapter,
            breadcrumbsAdapter = breadcrumbsAdapter,
            breadcrumbsHelper = breadcrumbsHelper,
            reviewsHelper = reviewsHelper,
            onBadgeClick = HeaderPromoClickAction(this),
            needOpenCatalogDashboard = BreadcrumbTitleNavigation(this),
            needShowOrHidePopup = BreadcrumbsPopupAction(this, content),
            onReviewsClick = OpenReviewsListAction(this),
            onBreadcrumbsClick = BreadcrumbsAnalyticsAction(this)
        )
    }

    /**
     * Only badges that are a Promo open a tooltip; other badges are ignored.
     */
    private fun handlePromoBadgeClick(badge: Badge, view: View) {
        (badge as? Promo)?.let { promo -> createAndShowPromoTooltipPopupWindow(view, promo) }
    }

    /**
     * Tracked only when the product has breadcrumbs, with the first breadcrumb's code as the
     * category.
     */
    private fun trackOpenCategoriesTree() {
        val product = viewModel.requireProduct()
        product.breadcrumbs.firstOrNull()?.let { category ->
            analyticsManager.trackEvent(FbAmProductCategoriesTreeOpenEvent(product.code, product.title, category.code))
        }
    }

    private fun setupPricesAndUnitsView() {
        binding.productContent.productPricesAndUnitsView.setupView(
            priceFormatter = priceFormatter,
            productHelper = productHelper,
            onUnitChanged = PricesAndUnitsChangeAction(this)
        )
    }

    /**
     * Estimate mode wires the estimate counter with the plugin's listener. Other modes wire cart,
     * estimate, compare and favourite buttons. A true favourite flag adds through the view model;
     * a false one removes. Both icons are then synced from their caches.
     */
    private fun setupActionButtonsView() {
        val content = binding.productContent
        if (CatalogMode.isEstimate(mode)) {
            content.productActionButtonsView.setupEstimateView(
                onTordeTecOperationsClickListener = onTordeTecOperationsClickListener,
                onProductEstimateAmountClick = ActionButtonsEstimateClick(this),
                onMaxAvailableAmountIncClick = ActionButtonsMaxAmountErrorClickB(this),
                hasInternet = { viewModel.hasInternet() },
                productHelper = productHelper
            )
        } else {
            content.productActionButtonsView.setupView(
                onButtonLearnAboutProductArrivalClick = ActionButtonsSupplyNotificationAction(this),
                onCartOperationsClickListener = cartOperationsListener,
                onButtonInCartClick = { viewModel.openCart() },
                onItemCartAmountClick = viewModel::onProductCartAmountClick,
                onButtonWithIconAddToEstimateClick = ActionButtonsAddToEstimateClick(this),
                onButtonCompareClick = ActionButtonsCompareToggle(this@ProductFragment),
                onButtonFavoriteClick = { favorite -> if (favorite) viewModel.onFavoriteClicked() else removeFromFavorites(false, this) },
                onMaxAvailableAmountIncClick = ActionButtonsMaxAmountErrorClickA(this),
                hasInternet = { viewModel.hasInternet() },
                onButtonAnalogs = viewModel::openAnalogues,
                onCalculateClick = viewModel::openWebView,
                productHelper = productHelper
            )
        }
        updateCompareState()
        updateFavoriteIcon()
    }

    /**
     * Photo taps and scrolls in the customer photos block go to the two actions.
     */
    private fun setupCustomerPhotosView() {
        binding.productContent.productCustomerPhotosView.setupView(
            photosAdapter = customerPhotosAdapter,
            onPhotoClick = CustomerPhotosOpenAction(this),
            onScrolled = CustomerPhotosSwipeAction(this)
        )
    }

    /**
     * Pickup and delivery taps open the same action.
     */
    private fun setupRemainsView() {
        binding.productContent.productRemainsView.setupView(
            dateFormatter = dateFormatter,
            pickupClicked = RemainsOpenAction(this),
            deliveryClicked = RemainsOpenAction(this)
        )
    }

    /**
     * The characteristics block shares propertiesAdapter, which bindProduct fills with at most six
     * description properties.
     */
    private fun setupBaseCharacteristicsView() {
        binding.productContent.productBaseCharacteristicsView.setupView(
            propertiesAdapter,
            CharacteristicsOpenAction(this),
            DescriptionOpenAction(this),
            CertificatesOpenAction(this)
        )
    }

    private fun setupSpecialTermsView() {
        binding.productContent.productSpecialTermsView.setupView(
            specialTermsAdapter,
            SpecialTermsClickHandler(this),
            SpecialTermsSwipeHandler(this)
        )
    }

    private fun setupFastLinksView() {
        binding.productContent.productFastLinksView.setupView(FastLinkClickAction(this))
    }

    private fun setupReviewsView() {
        binding.productContent.productReviewsView.setupView(
            detailedRatingAdapter = detailedRatingAdapter,
            reviewsAdapter = reviewsAdapter,
            reviewsHelper = reviewsHelper,
            onAddReviewClick = ReviewAddClickHandler(this),
            onShowAllReviewsClick = ReviewsListFunction(this),
            onReviewPhotoClick = ReviewPhotoViewerHandler(this),
            onReviewPhotoWithNumberRemainingClick = ReviewPhotoUploadHandler(this),
            onReadMoreClick = ReviewOpenEventHandler(this),
            reviewOperationsClickListener = reviewOperationsPlugin.clickListener,
            onScrolled = ReviewsSliderSwipeHandler(this)
        )
    }

    private fun setupQuestionsView() {
        binding.productContent.productQuestionsView.setupView(
            questionsAdapter = questionsAdapter,
            onAskQuestionClick = QuestionsAddReviewAction(this),
            onChatWithExpertClick = { viewModel.openAskQuestion() },
            onShowAllQuestionsClick = QuestionsListOpenAction(this),
            onReadMoreClick = QuestionOpenAction(this),
            onScrolled = QuestionsSwipeAction(this)
        )
    }

    private fun setupKitsView() {
        binding.productContent.productKitsView.setupView(
            productKitsAdapter,
            KitSelectionAction(this),
            KitsSliderSwipeAction(this)
        )
    }

    /**
     * The shared pool, the scroll states and the supply status holder come from the view model,
     * not the fragment. An assoc error tap reloads only the associations. Each completely visible
     * product goes to the card analytics helper.
     */
    private fun setupRecommendationGroups() {
        val content = binding.productContent
        recommendationGroupsAdapter.apply {
            recycledViewPool = viewModel.recycledViewPool
            simpleDecoration = viewModel.scrollStates
            assocDecoration = viewModel.supplyStatusHolder
            onProductClick = RecommendationProductClickAction(this@ProductFragment)
            onAssocBundleClick = RecommendationCategoryClickAction(this@ProductFragment)
            onAssocErrorClick = { viewModel.loadProductsAssoc() }
            onProductCompletelyVisible = showProductCardEventHelper::trackProductShown
        }
        val recyclerView = content.recyclerViewRecommendationGroups
        recyclerView.adapter = recommendationGroupsAdapter
        disableNestedScrolling(recyclerView)
        addItemSpacing(recyclerView, R.dimen.product_recommendation_groups_spacing)
    }

    /**
     * The footer shares cartOperationsListener with the action buttons. The measure runnable is
     * posted so it runs after the footer is laid out.
     */
    private fun setupProductCartFooterView() {
        binding.productCartFooterView.setupView(
            productHelper = productHelper,
            onButtonLearnAboutProductArrivalClick = CartFooterSupplyNotifyAction(this),
            onCartOperationsClickListener = cartOperationsListener,
            onItemCartAmountClick = viewModel::onProductCartAmountClick,
            onMaxAvailableAmountIncClick = CartFooterMaxAmountAction(this),
            onButtonAnalogs = viewModel::openAnalogues,
            onCalculateClick = viewModel::openWebView
        )
        // The content ends above the footer once the footer is laid out (FooterMeasureRunnable)
        binding.productCartFooterView.post(FooterMeasureRunnable(binding.productCartFooterView, this, binding))

        val binding = binding
        // Before the bottom navigation's first draw, the footer's bottom margin is set to the
        // navigation's height, so the footer sits above it. With no host or no navigation view,
        // nothing changes.
        host?.getBottomNavigationView()?.let { bottomNavigationView ->
            bottomNavigationView.doOnPreDraw { view ->
                binding.productCartFooterView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin = view.height
                }
            }
        }
    }

    /**
     * Selector taps go to SelectorGroupChangeFunction, and the selectors' scroll positions are
     * kept in the view model's scroll states.
     */
    private fun setupSelectorGroup() {
        val recyclerView = binding.productContent.productSelectorViews
        selectorGroupsAdapter.apply {
            onSelectorClick = SelectorGroupChangeFunction(this@ProductFragment)
            scrollStateHolder = viewModel.scrollStates
        }
        recyclerView.adapter = selectorGroupsAdapter
    }

    /**
     * Forwards the chosen product id to the view model.
     */
    private fun onSelectorClick(productId: Long) {
        viewModel.onSelectorClick(productId)
    }

    override fun openCompare() {
        val model = viewModel
        model.openCompare()
    }

    /**
     * Both screen events carry the same screen name, source and position and are sent in one
     * trackEvent call.
     */
    public override fun trackScreenView() {
        val event = FbScreenViewEvent(
            analyticScreenName(),
            null,
            null,
            null,
            viewModel.sourceName,
            viewModel.position
        )
        val event1 = AmShowScreenEvent(
            analyticScreenName(),
            null,
            null,
            null,
            viewModel.sourceName,
            viewModel.position
        )
        analyticsManager.trackEvent(event, event1)
    }

    override fun getRemoveMessageRes(): Int = removedMessageResId

    override fun getAddMessageRes(): Int = addedMessageResId

    /**
     * Footer prices are updated only outside estimate mode, where the footer is used.
     */
    fun updateFooterPrices(details: ProductDetails, promotePrice: Boolean) {
        val productCartFooterView = binding.productCartFooterView
        if (!CatalogMode.isEstimate(mode)) {
            productCartFooterView.updatePrices(details, promotePrice)
        }
    }

    private fun initChangeMediaContentPositionResultListener() {
        setFragmentResultListener(REQUEST_KEY_CHANGE_MEDIA_CONTENT_POSITION, MediaPositionResultListener(this))
    }

    /**
     * Quantity results go to the view model. initChangeAlnoBexCloseResultListener calls this again
     * to register the listener anew.
     */
    private fun initChangeProductQuantityResultListener() {
        setFragmentResultListener(REQUEST_KEY_CHANGE_PRODUCT_QUANTITY) { _, resultBundle ->
            viewModel.onChangeProductQuantityResult(resultBundle)
        }
    }

    private fun initChangeCustomerPhotosContentPositionResultListener() {
        setFragmentResultListener(REQUEST_KEY_CHANGE_CUSTOMER_PHOTOS_CONTENT_POSITION, CustomerPhotosPositionResultListener(this))
    }

    /**
     * When the kit sheet closes, the view model is told, and the card's quantity listener is
     * registered again so later quantity results reach this screen.
     */
    private fun initChangeAlnoBexCloseResultListener() {
        setFragmentResultListener("product_kit_close_request_key") { _, _ ->
            viewModel.onAlnoBexClosed()
            // The kit sheet took the quantity result key for its own dialog: it comes back to the card
            initChangeProductQuantityResultListener()
        }
    }

    /**
     * Quantity changes from the kit sheet arrive under their own key.
     */
    private fun initChangeAlnoBexQuantityResultListener() {
        setFragmentResultListener("product_kit_quantity_change_request_key", AlnoBexQuantityResultListener(this))
    }

    /**
     * The result listener setup belongs to CreateEstimateTitleDialogFragment.
     */
    private fun initCreateEstimateTitleResultListener() {
        CreateEstimateTitleDialogFragment.setupFragmentResultListener(this, CreateEstimateTitleResultListener(this))
    }

    /**
     * The add-to-estimate dialog's result bundle goes straight to the view model.
     */
    private fun initAddToEstimateDialogResultListener() {
        setFragmentResultListener("ADD_TO_ESTIMATE_REQUEST_KEY") { _, bundle ->
            viewModel.onAddToEstimateResult(bundle)
        }
    }

    /**
     * Request keys for the viewer and quantity results. Each must match the key the sending screen
     * uses, or its results never arrive.
     */
    companion object {

        private const val REQUEST_KEY_CHANGE_MEDIA_CONTENT_POSITION =
            "media_viewer_request_key"
        private const val REQUEST_KEY_CHANGE_PRODUCT_QUANTITY =
            "change_product_quantity_request_key"
        private const val REQUEST_KEY_CHANGE_CUSTOMER_PHOTOS_CONTENT_POSITION =
            "customer_photos_viewer_request_key"
    }
}
