/*
 * Base for cart screens: it ties a RecyclerView, a swipe-to-refresh layout, a state flipper and an
 * action button to a BaseCartViewModel and to a CartOperationsPlugin. initPlugins creates the
 * plugin and stores the listener it hands back. initViews wires the list, refresh and retry, and
 * bindViewModel turns the view model's live data into list updates, dialogs and snackbars. Plugin
 * callbacks and observers both change the view model's shared sets productsToRemove,
 * absentProductIds and selectedProducts. Item edits go from the adapter through cartClickListener
 * to onCartOperationsClickListener, which is lateinit and throws if an edit arrives before the
 * plugin has called addPlugin.
 */
package ru.cynetro.petrovich.cart.presentation.cart.base

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.cart.plugin2.CartOperationsProvider
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.ButtonTextsBinding
import app.cart.holders.CartCampaignItemDecoration
import app.cart.holders.CartItemDecoration
import app.profile.DeliverySlot
import ui.dialog.LoadingDialog
import app.network.error.BaseError
import app.format.PriceFormatter
import app.date.DateLabelFormatter
import javax.inject.Inject
import app.tormelin.CartItemUpdater
import app.tormelin.TormeLinHost
import loyalty.LoyaltyItemDecoration
import app.numeric.approxEquals
import app.ui.extensions.setOnRefreshAction
import ru.cynetro.petrovich.cart.R
import app.cart.screen.CartScreenItem
import ru.cynetro.petrovich.cart.presentation.cart.content.CartAdapter
import ru.cynetro.petrovich.cartcore.data.model.ItemCartInfo
import ru.cynetro.petrovich.cartcore.pluginframework.CartItemState
import ru.cynetro.petrovich.cartcore.pluginframework.CartOperationsPlugin
import util.result.Result2 as LoadableResult
import ru.cynetro.petrovich.commonmvvm.extensions.showParsedErrorSnackbar
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper
import ru.cynetro.petrovich.commonui.extensions.showErrorSnackbarDefaults
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import app.cart.navigation.CartScreenModel

/**
 * Subclasses supply the layout, the views, the view model and the empty-state and summary
 * rendering; this class supplies the list setup, the plugin wiring and the result handling.
 */
abstract class BaseCartFragment(@LayoutRes layout: Int) : BaseFragment(layout) {

    protected abstract val recyclerView: RecyclerView
    protected abstract val viewModel: BaseCartViewModel
    protected abstract val stateViewFlipper: StateViewFlipper
    protected abstract val swipeRefreshLayout: SwipeRefreshLayout

    protected abstract val actionButtonBinding: ButtonTextsBinding

    protected abstract fun updateEmptyState(isEmpty: Boolean, isLoading: Boolean)
    protected abstract fun getSnackBarMarginBottom(): Int

    protected abstract fun renderSummary(summaryInfo: DeliverySlot)

    /**
     * Lazy because building it needs requireContext(), which only works once the fragment is
     * attached; it is first used when a removeAbsentEvents result arrives.
     */
    private val loadableResultDialog by lazy { LoadingDialog(requireContext()) }

    protected var pluginHash = -1

    /**
     * Lazy for the same reason as the dialog, since resources needs an attached fragment; each new
     * item list is passed to prepare() before it is submitted to the adapter.
     */
    private val loyaltyItemDecorator by lazy { LoyaltyItemDecoration(resources) }

    /**
     * The plugin gets this host through getOperations() and reports per-item operation states and
     * item rebinds back through it.
     */
    private val cartResultListener = object : TormeLinHost {
        override fun bindPlugin(result: CartItemState) {
            with(viewModel) {
                val productGuid = result.item.productGuid
                // A Loading state marks the product as in flight and shows progress; any other
                // state clears the mark and lets the view model react to the changed cart.
                if (result is CartItemState.Loading) {
                    productsToRemove.add(productGuid)
                    updateScreenModel(showProgress = true)
                } else {
                    productsToRemove.remove(productGuid)
                    notifyCartChanged()
                }

                // On failure the product's mark in absentProductIds is dropped, which undoes the
                // mark that updatePrice sets when the new value is zero.
                if (result is CartItemState.Failure) {
                    if (absentProductIds.contains(productGuid)) {
                        absentProductIds.remove(productGuid)
                    }
                }
            }
        }

        override fun removeItem(itemCartInfo: ItemCartInfo) {
            // Finds the ProductWithDetails row with the same productGuid; the ItemCartInfo goes as
            // a payload so only that row is rebound, and nothing happens when no row matches.
            val index = cartAdapter.currentList.indexOfFirst { it is CartScreenItem.ProductWithDetails && it.product.productGuid == itemCartInfo.productGuid }
            if (index != -1) {
                cartAdapter.notifyItemChanged(index, itemCartInfo)
            }
        }
    }


    /**
     * The adapter's edit handler: it checks connectivity and records zero values before passing
     * the edit on to the plugin's listener.
     */
    private val cartClickListener = object : CartItemUpdater {
        override fun updatePrice(itemCartInfo: ItemCartInfo, newValue: Double) {
            // When offline, checkInternAvailable has already shown the no-network snackbar, so the
            // edit is simply dropped.
            if (!checkInternAvailable()) {
                return
            }
            // A value of 0.0 (compared with approxEquals, not ==) marks the product as absent,
            // while, for example, 2.0 adds no mark; either way the edit is then forwarded.
            if (newValue.approxEquals(0.0)) {
                viewModel.absentProductIds.add(itemCartInfo.productGuid)
            }
            onCartOperationsClickListener.updatePrice(itemCartInfo, newValue)

        }

        override fun updateNote(itemCartInfo: ItemCartInfo, newText: String?) {

        }

        override fun updateOption(itemCartInfo: ItemCartInfo, guid: String, price: Double) {
        }
    }

    @Inject
    lateinit var cartRouter: DateLabelFormatter

    @Inject
    lateinit var cartAdapter: CartAdapter

    /**
     * Called after each successful screen model with non-null data, once the new list has been
     * submitted to the adapter.
     */
    protected open fun onCartLoaded(model: CartScreenModel) {
    }

    @Inject
    lateinit var cartStateMapper: PriceFormatter

    /** The cart plugin's operations (change, remove), handed over when the plugin is made. */
    lateinit var onCartOperationsClickListener: CartItemUpdater

    protected fun scrollToTop() {
        // runCatching swallows any failure of the scroll, and the as? cast makes this do nothing
        // when the layout manager is not a LinearLayoutManager.
        runCatching {
            (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPosition(0)
        }
    }

    /**
     * Needs cartAdapter to be injected and the view model to be available; decorations are added
     * in a fixed order, and setting itemAnimator to null turns off change animations for payload
     * rebinds.
     */
    open fun setupRecyclerView() = with(recyclerView) {
        layoutManager = object : LinearLayoutManager(context) {}
        addItemDecoration(CartItemDecoration(requireContext()))
        addItemDecoration(CartCampaignItemDecoration(resources))
        addItemDecoration(loyaltyItemDecorator)
        cartAdapter.onFieldClickListener = viewModel::openDiscountInfoDialog
        cartAdapter.onProductAmountClick = viewModel::onProductAmountClick
        // Edits go through cartClickListener rather than straight to the plugin, so the
        // connectivity check and the absent marking always run first.
        cartAdapter.onCartOperationsClickListener = cartClickListener
        cartAdapter.checkInternAvailable = this@BaseCartFragment::checkInternAvailable
        cartAdapter.onRemoveProductClick = this@BaseCartFragment::onRemoveProductClick
        cartAdapter.onAddLoyaltyButtonClick = viewModel::onLoyaltyButtonClick
        cartAdapter.cartInputCouponHandler = viewModel
        cartAdapter.onCouponCloseClick = viewModel::closeCoupon
        cartAdapter.cartInputLoyaltyCardHandler = viewModel.cartInputLoyaltyCardHandler
        cartAdapter.cartLoyaltyCardClubHandler = viewModel.cartLoyaltyCardClubHandler
        cartAdapter.onCloseLoyaltyCard = viewModel::onCloseLoyaltyUbClick
        cartAdapter.onPointsSummaryInfoClick = viewModel::onPointsSummaryInfoClick
        cartAdapter.onAccruePointsInfoClick = this@BaseCartFragment::showAccruePointsInfoDialog
        adapter = cartAdapter
        itemAnimator = null
    }

    protected fun showMessageDialog(title: Int, message: String) {
        // One button, which only dismisses the dialog.
        MaterialAlertDialogBuilder(requireContext()).setTitle(title).setMessage(message)
            .setPositiveButton(R.string.cartError_dialog_button) { dialogInterface, _ -> dialogInterface.dismiss() }
            .show()
    }

    protected fun showParsedError(parsedError: BaseError) {
        // The snackbar is lifted by the subclass's bottom margin so that it clears the screen's
        // bottom controls.
        showParsedErrorSnackbar(parsedError, getSnackBarMarginBottom())
    }

    @CallSuper
    override fun initPlugins() {
        super.initPlugins()
        // The provider gives the plugin cartResultListener and receives the plugin's event
        // listener through addPlugin, which is what fills onCartOperationsClickListener.
        val tormeLin = CartOperationsPlugin(
            this,
            viewModelFactory,
            object : CartOperationsProvider {
                override fun getOperations(): TormeLinHost = cartResultListener
                override fun addPlugin(plugin: CartOperationsPlugin.CartEventListener) {
                    onCartOperationsClickListener = plugin
                }
            },
            this::getSnackBarMarginBottom,
            getScreenName = { FbAmAnalyticScreenName.CART }
        )
        // Stays -1 until this runs; 0 when the plugin has no view model (the cart change events carry its hash).
        pluginHash = tormeLin.viewModel?.hashCode() ?: 0
        addPlugin(tormeLin)
    }

    @CallSuper
    override fun bindViewModel() = with(viewModel) {
        observeNavigationCommands()

        observeLiveData(screenModelLiveData) { state ->
            if (state !is LoadableResult.Partial && state !is LoadableResult.Failure && state is LoadableResult.Success) {
                // Success with null data leaves the lambda early, so in that case the flipper
                // below is not updated either.
                val loadSuccess = state.data ?: return@observeLiveData
                updateEmptyState(isEmpty = loadSuccess.items.isEmpty(), loadSuccess.isLoading)
                renderSummary(loadSuccess.cartSummaryInfo)
                actionButtonBinding.actionButton.apply {
                    setLoading(loadSuccess.isLoading)
                }

                loyaltyItemDecorator.prepare(loadSuccess.items)

                // Checked before the list changes: true only when item 0 is fully visible, and
                // false when the list is scrolled or when no item is fully visible (position -1).
                val isConstraintActionBar = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() == 0

                // Keep the list at the top if it was there before the update
                cartAdapter.submitList(loadSuccess.items) {
                    if (isConstraintActionBar) {
                        scrollToTop()
                    }
                }

                onCartLoaded(loadSuccess)
            }

            // Every state goes to the flipper: a success shows the list again after the loading.
            stateViewFlipper.setStateFromResult(state, swipeRefreshLayout)
        }

        // Only failures are handled: the selection is restored from the screen model, and then
        // either the newer cart change is applied or the screen model is rebuilt, before the error
        // is shown.
        observeLiveData(sendPinEvents) { state ->
            if (state !is LoadableResult.Failure<*>) {
                return@observeLiveData
            }

            with(viewModel) {
                selectedProducts.clear()
                selectedProducts.addAll(screenModel.selectedProductsGuids)

                // A cartChangeFlow value later than lastUpdateTime means the cart changed after
                // the last update, so a change notification is needed instead of a plain rebuild.
                if (lastUpdateTime < cartChangeFlow.value) {
                    notifyCartChanged()
                } else {
                    updateScreenModel(true, false)
                }
            }

            showParsedError(state.error)
        }

        observeLiveData(removeAbsentEvents) { state ->
            loadableResultDialog.handleResult(state)

            if (state !is LoadableResult.Partial) {
                if (state is LoadableResult.Failure<*>) {
                    showParsedError(state.error)
                } else if (state is LoadableResult.Success) {
                    refreshScreenModel(true)
                }
            }
        }

        // These four streams only show an error snackbar on failure; their other states are
        // ignored.
        observeLiveData(getPinEvents, this@BaseCartFragment::handleCouponInputResult)
        observeLiveData(resendPinEvents, this@BaseCartFragment::handleLoyaltyCardInputResult)
        observeLiveData(checkPinEvents, this@BaseCartFragment::handleLoyaltyCardGetPinResult)
        observeLiveData(checkCouponEvents, this@BaseCartFragment::handleLoyaltyCardCheckPinCodeResult)

        observeLiveData(pinLengthLiveData) { value ->
            if (value != null) {
                // Any non-null value rebinds the loyalty card club row with a string payload, so
                // the holder can update only its resend timer.
                val timerPosition = cartAdapter.currentList.indexOfFirst { it is CartScreenItem.LoyaltyCardClub }
                if (timerPosition != -1) {
                    cartAdapter.notifyItemChanged(timerPosition, "update_loyalty_card_club_resend_timer")
                }
            }
        }
    }

    private fun handleCouponInputResult(result: LoadableResult<*>) {
        if (result is LoadableResult.Failure<*>) {
            showParsedError(result.error)
        }
    }

    private fun handleLoyaltyCardInputResult(result: LoadableResult<*>) {
        if (result is LoadableResult.Failure<*>) {
            showParsedError(result.error)
        }
    }

    private fun handleLoyaltyCardGetPinResult(result: LoadableResult<*>) {
        if (result is LoadableResult.Failure<*>) {
            showParsedError(result.error)
        }
    }

    private fun handleLoyaltyCardCheckPinCodeResult(result: LoadableResult<*>) {
        if (result is LoadableResult.Failure<*>) {
            showParsedError(result.error)
        }
    }

    private fun onRemoveProductClick(productGuid: String) {
        viewModel.removeProduct(productGuid)
    }

    private fun showAccruePointsInfoDialog() {
        viewModel.onAccruePointsInfoClick()
    }

    /**
     * Final, so subclasses cannot replace the destroy handling.
     */
    final override fun onDestroy() {
        super.onDestroy()
    }

    @CallSuper
    override fun initViews(savedInstanceState: Bundle?) {
        setupRecyclerView()
        swipeRefreshLayout.setOnRefreshAction {
            viewModel.refreshScreenModel(isRefreshAction = true)
        }

        stateViewFlipper.setRetryMethod {
            // The retry from the error state passes two true flags, while a swipe refresh only
            // sets isRefreshAction.
            viewModel.refreshScreenModel(true, true)
        }

        actionButtonBinding.actionButton?.apply {
            // The button is redrawn after every layout change so that its drawing follows its new
            // bounds.
            addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                invalidate()
            }
        }
    }

    /**
     * Returns the current connectivity and shows the no-network snackbar when offline, so callers
     * only need to return on false.
     */
    protected fun checkInternAvailable(): Boolean = viewModel.networkChecker.isConnected.also {
        if (!it)
            showErrorSnackbarDefaults(getString(R.string.common_error_no_network))
    }

    companion object {
        const val requestCode = 0
    }

}
