/*
 * Drives the cart tab on top of BaseCartFragment. It wires the base class's cart adapter callbacks
 * to CartViewModel and listens for results from child dialogs: the more sheet, the absent-products
 * action, the estimate title and the product quantity. Loaded cart state is fed into the bottom
 * action block. initViews connects all of this and ends by asking the view model to refresh;
 * bindViewModel observes share links, favourite changes and cart clearing. The buyer-type tabs
 * switch the view model between FIZ and UR and refresh it.
 */
package ru.cynetro.petrovich.cart.presentation.cart

import android.content.Intent
import com.google.android.material.snackbar.Snackbar
import app.cart.navigation.CartFragmentAdapter
import ru.cynetro.petrovich.estimatescore.data.model.CreateEstimateOrigin
import ru.cynetro.petrovich.estimatescore.pluginframework.EstimateOperationsPlugin
import ru.cynetro.petrovich.estimatescore.presentation.createestimatetitle.CreateEstimateTitleDialogFragment
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import favorites.param.ChangeFavoritesStateParam
import kotlinx.coroutines.launch
import ru.cynetro.petrovich.commonui.extensions.showInfoSnackbar
import app.navigation.ActionOnlyNavDirections
import com.google.android.material.tabs.TabLayout
import ru.cynetro.petrovich.commoncore.data.model.UserType
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import aldedex.AldeDexListener
import cart.absent.CartResultListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ru.cynetro.petrovich.cart.presentation.cart.absent.CartAbsentProductsChangeAction
import ru.cynetro.petrovich.cart.presentation.cart.absent.CartAbsentProductsChangeActionDialog
import ru.cynetro.petrovich.cart.presentation.cart.absent.CartAbsentProductsDialog
import ru.cynetro.petrovich.cart.presentation.cart.more.CartMoreBottomSheetDialog
import ru.cynetro.petrovich.cart.presentation.cart.more.CartMoreResult
import ru.cynetro.petrovich.cartcore.data.model.ItemCartInfo
import ru.cynetro.petrovich.catalogcore.presentation.changequantity.ChangeProductQuantityDialogFragment
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.ButtonTextsBinding
import app.binding.RefreshListBinding
import app.cart.navigation.CartScreenModel
import app.profile.DeliverySlot
import by.kirich1409.viewbindingdelegate.viewBinding
import operations.CartViewBase
import operations.EstimateOperationResult
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.presentation.cart.base.BaseCartFragment
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper
import ru.cynetro.petrovich.commonui.extensions.setThrottledClickListener
import ru.cynetro.petrovich.estimatescore.pluginframework.EstimateOperationsPlugin.EstimateOperationsCallbacks
import util.result.Result2

/**
 * The cart tab: the cart's products (to order and absent), its totals and the checkout button. The
 * cart is read again from the server each time the tab's view is made.
 */
class CartFragment : BaseCartFragment(R.layout.fragment_cart), CartViewBase {

    /**
     * The layout is bound as a RefreshListBinding; the four overrides below hand its list,
     * flipper, refresh layout and action block to the base class.
     */
    private val binding by viewBinding(RefreshListBinding::bind)
    public override val viewModel by appViewModels<CartViewModel>()
    override val recyclerView: RecyclerView get() = binding.list
    override val stateViewFlipper: StateViewFlipper get() = binding.stateFlipper
    override val swipeRefreshLayout: SwipeRefreshLayout get() = binding.refresh
    override val actionButtonBinding: ButtonTextsBinding get() = binding.content

    /** The row whose quantity dialog is open. */
    private var amountItem: ItemCartInfo? = null

    /** The estimate operations (the cart to an estimate), set by their plugin. */
    var estimateOperationsListener: EstimateOperationsCallbacks? = null

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        cartAdapter.onRemoveProductClick = viewModel::removeProduct
        cartAdapter.viewPagerPositionHolder = viewModel.cartEventChannel
        // A single row's change is sent as a one-item list, through the same call that the
        // select-all and absent-unselect paths use with many guids.
        cartAdapter.onChangeSelectionProduct = { guid, isSelected -> viewModel.changeSelection(listOf(guid), isSelected) }
        cartAdapter.onChangeSelectionAllProducts = { isSelected ->
            viewModel.changeSelection(viewModel.screenModel.allAvailableProductsGuids, isSelected)
        }
        cartAdapter.onProductClick = viewModel::onProductClick
        // isFavorite is the row's current state. A favourite goes through the undoable removal
        // below; otherwise the add runs in viewModelScope, so it is not tied to this view's
        // lifetime.
        cartAdapter.onFavoriteClick = { productId, isFavorite -> if (isFavorite) onRemoveFromFavoriteClick(productId)
            else viewModel.viewModelScope.launch { viewModel.addToFavorite(ChangeFavoritesStateParam(productId, true)) } }
        cartAdapter.onNotActiveProductClick = viewModel::onAnaloguesClick
        cartAdapter.onCompanyClick = { viewModel.navigate(NavigationCommand.DirectionsCommand(ActionOnlyNavDirections(R.id.action_cart_to_cart_companies))) }
        // The buyer: a company's cart shows its company row
        requireView().findViewById<TabLayout>(R.id.tabLayoutUserType).run {
            // Tab 0 is FIZ, and tab 1 covers every other user type. The tab is selected before the
            // listener is added, so this initial selection neither sets userType again nor
            // refreshes.
            selectTab(getTabAt(if (viewModel.userType == UserType.FIZ) 0 else 1))
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    viewModel.userType = if (tab.position == 0) UserType.FIZ else UserType.UR
                    viewModel.refreshScreenModel()
                }
                override fun onTabUnselected(tab: TabLayout.Tab) = Unit
                override fun onTabReselected(tab: TabLayout.Tab) = Unit
            })
        }
        cartAdapter.onCampaignsClickListener = viewModel::onCampaignClick
        // The clicked row is kept in amountItem. A later quantity result is applied only when its
        // guid equals this row's productGuid, so a result for another row, or one arriving while
        // amountItem is null, is dropped.
        cartAdapter.onProductAmountClick = { amountItem = it; viewModel.onProductAmountClick(it) }
        cartAdapter.removeAllAbsentProductStateClickListener =
            { CartAbsentProductsChangeActionDialog().show(childFragmentManager, null) }
        binding.toolbar.inflateMenu(R.menu.menu_cart)
        // Any menu item opens the more sheet; returning true marks the click as handled.
        binding.toolbar.setOnMenuItemClickListener { CartMoreBottomSheetDialog().show(childFragmentManager, null); true }
        // Registered with viewLifecycleOwner, so the listener goes away with the view and is set
        // again on each initViews.
        childFragmentManager.setFragmentResultListener(MORE_REQUEST_KEY, viewLifecycleOwner, AldeDexListener(0) { onMoreResult(it as CartMoreResult) })
        childFragmentManager.setFragmentResultListener(CartAbsentProductsDialog.CART_ABSENT_PRODUCTS_DIALOG_REQUEST_KEY, viewLifecycleOwner,
            CartResultListener<CartAbsentProductsChangeAction>(0) { action ->
                when (action) {
                    CartAbsentProductsChangeAction.DELETE -> viewModel.removeAbsentProducts(true)
                    // UNSELECT only deselects the absent products' guids, through the same
                    // changeSelection path as the row checkboxes.
                    CartAbsentProductsChangeAction.UNSELECT -> viewModel.changeSelection(viewModel.screenModel.absentProducts.map { it.productGuid }, false)
                }
            })
        // The title typed for a new estimate: the estimate is made of the cart's selected products
        CreateEstimateTitleDialogFragment.setupFragmentResultListener(this) { _, _, title ->
            estimateOperationsListener?.createEstimate(title, viewModel.estimateProducts(), CreateEstimateOrigin.CART, FbAmAnalyticScreenName.CART)
        }
        // The quantity typed in the row's quantity dialog goes to the cart as the counter's would
        ChangeProductQuantityDialogFragment.setChangeProductQuantityFragmentResultListener(this) { _, guid, quantity ->
            amountItem?.takeIf { it.productGuid == guid }?.let { onCartOperationsClickListener.updatePrice(it, quantity) }
        }
        actionButtonBinding.actionButton.apply {
            setButtonText(R.string.cart_order_button)
            // 600 is the interval passed to setThrottledClickListener; whether the button can be
            // tapped at all is set in onCartLoaded.
            setThrottledClickListener(600L) { viewModel.onCheckoutClick() }
        }
        // Runs last, once every callback and result listener above is in place.
        viewModel.refreshScreenModel(canReloadCart = true)
    }

    /** The row shows as not favourite at once; the product leaves the favourites when the message closes, unless its cancel is tapped. */
    private fun onRemoveFromFavoriteClick(productId: Long) {
        // The favourites cache changes and the row is redrawn before the snackbar appears; the
        // cancel action calls setFavorite with the flags reversed and redraws the row again.
        viewModel.favoritesCacheProvider.setFavorite(false, true, productId)
        cartAdapter.notifyFavoritesChanged(productId)
        showInfoSnackbar(getString(R.string.product_favorite_removed), getString(R.string.cancel), listener = CartSnackbarCallback(this, productId)) {
            viewModel.favoritesCacheProvider.setFavorite(true, false, productId)
            cartAdapter.notifyFavoritesChanged(productId)
        }
    }

    /** The more sheet's choice: the share sheet with the cart's link, the new estimate's title, or the cart cleared after a confirmation. */
    private fun onMoreResult(result: CartMoreResult) {
        when (result) {
            CartMoreResult.SHARE -> viewModel.shareCart()
            CartMoreResult.CREATE_ESTIMATE -> viewModel.onCreateEstimateClick()
            // CLEAR_CART only asks first; the cart is cleared from the dialog's positive button,
            // and clearCartEvent in bindViewModel then reloads it.
            CartMoreResult.CLEAR_CART -> MaterialAlertDialogBuilder(requireContext()).setMessage(R.string.cart_clear_cart_alert)
                .setPositiveButton(R.string.cart_more_clear_cart) { _, _ -> viewModel.clearCart() }
                .setNegativeButton(android.R.string.cancel, null).show()
            else -> Unit
        }
    }

    override fun bindViewModel() {
        super.bindViewModel()
        // A non-null value is sent as text/plain ACTION_SEND text through a chooser with no title;
        // a null value does nothing.
        observeLiveData(viewModel.messageEvent) { result ->
            result.valueOrNull?.let { link -> startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link), null)) }
        }
        // status.code is passed as the product id whose row is redrawn.
        observeLiveData(viewModel.favoritesLiveData) { status -> cartAdapter.notifyFavoritesChanged(status.code) }
        // Only a successful clear reloads, with invalidateCart set; a failed result leaves the
        // screen as it is.
        observeLiveData(viewModel.clearCartEvent) { result -> if (result is Result2.Success) viewModel.reload(invalidateCart = true) }
    }

    override fun onCartLoaded(model: CartScreenModel) {
        // Checkout is enabled only when ordering is allowed and at least one product is selected;
        // e.g. an orderable cart with nothing ticked keeps the button disabled.
        actionButtonBinding.actionButton.isEnabled = model.isAvailableOrdering && model.selectedProductsGuids.isNotEmpty()
    }

    /** An empty cart shows its message in the list's place, without the total. */
    override fun updateEmptyState(isEmpty: Boolean, isLoading: Boolean) {
        // While loading, an empty result still shows the list, so the empty message appears only
        // after loading ends.
        val showEmpty = isEmpty && !isLoading
        // A ViewStub leaves its parent once inflated, so a null parent means it is already
        // inflated; inflating it again would throw IllegalStateException.
        if (showEmpty && binding.stub.parent != null) binding.stub.inflate()
        // Looked up by id on each call, because the inflated layout takes the stub's place.
        view?.findViewById<android.view.View>(R.id.cartEmpty)?.isVisible = showEmpty
        swipeRefreshLayout.isVisible = !showEmpty
        actionButtonBinding.root.isVisible = !showEmpty
    }

    /** The cart is a tab's root: the bottom menu stays. */
    override fun hasVisibleParent() = true

    /**
     * Returns the action block's height at call time as the margin.
     */
    override fun getSnackBarMarginBottom(): Int = actionButtonBinding.root.height

    /** The total of the selected products: how many and their sum. */
    override fun renderSummary(summaryInfo: DeliverySlot) {
        // getQuantityString picks the plural form by count and also formats count into the text;
        // e.g. a count of 3 selects the form for 3 and inserts 3.
        actionButtonBinding.titleText.text =
            resources.getQuantityString(R.plurals.cart_store_remaining_products_count, summaryInfo.count, summaryInfo.count)
        actionButtonBinding.subtitleText.text = cartStateMapper.formatCurrency(summaryInfo.amount, false)
    }

    override fun initPlugins() {
        super.initPlugins()
        // Added after the base plugins; CartFragmentAdapter wraps this fragment for the plugin.
        addPlugin(EstimateOperationsPlugin(this, viewModelFactory, CartFragmentAdapter(this)))
    }

    /** The estimate made from the cart: its title in a message. */
    override fun handleResult(result: Result2<EstimateOperationResult>) {
        // Only a success value shows the message; other results are ignored here.
        result.valueOrNull?.let { Snackbar.make(requireView(), getString(R.string.cart_estimate_created, it.estimate.title), Snackbar.LENGTH_LONG).show() }
    }

    private companion object {
        /**
         * The more sheet's results are listened for on childFragmentManager under this key.
         */
        const val MORE_REQUEST_KEY = "CART_MORE_BOTTOM_SHEET_DIALOG_REQUEST_KEY"
    }
}
