/*
 * Shows the checkout pickup cart as a compact cart list with a total bar, where both the toolbar
 * and the bar's button call navigateBack. Cart parameters come from the overview view model, which
 * is shared through the nav_checkout back stack entry, and from the navigation argument remains.
 * These are loaded into the cart view model before its first refresh. When a cart event whose hash
 * matches pluginHash arrives, the fragment posts an empty fragment result and makes the overview
 * reload. Other screens can listen for that result through the companion helper.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.pickup.cart

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import checkout.CheckoutCartViewModel
import checkout.CheckoutPickupCartFragmentArgs
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.data.models.cart.CheckoutCartParams
import app.binding.ButtonTextsBinding
import ru.cynetro.petrovich.cart.databinding.FragmentCheckoutPickupCartBinding
import ru.cynetro.petrovich.cart.presentation.cart.base.BaseCartFragment
import ru.cynetro.petrovich.cart.presentation.checkout.overview.CheckoutOverviewViewModel
import ru.cynetro.petrovich.cartcore.data.model.checkout.pickup.CheckoutPickupCartInitModel
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper
import ru.cynetro.petrovich.commonui.extensions.fitKeyboardInsetsWithPadding
import ru.cynetro.petrovich.commonui.extensions.hide
import ru.cynetro.petrovich.commonui.extensions.setThrottledClickListener
import ru.cynetro.petrovich.commonui.extensions.show
import app.profile.DeliverySlot as AvailableSummary

class CheckoutPickupCartFragment : BaseCartFragment(R.layout.fragment_checkout_pickup_cart) {

    private val binding: FragmentCheckoutPickupCartBinding by viewBinding(FragmentCheckoutPickupCartBinding::bind)
    private val navArgs by navArgs<CheckoutPickupCartFragmentArgs>()
    override val viewModel by appViewModels<CheckoutCartViewModel>()
    override val recyclerView: RecyclerView get() = binding.recyclerView
    override val stateViewFlipper: StateViewFlipper get() = binding.stateViewFlipper
    override val swipeRefreshLayout: SwipeRefreshLayout get() = binding.swipeRefreshLayout
    override fun getSnackBarMarginBottom(): Int = 0
    override fun hasVisibleParent(): Boolean = false

    override fun setupRecyclerView() {
        super.setupRecyclerView()
        cartAdapter.removeAllAbsentProducts = {
            viewModel.removeAbsentProducts(checkChanged = false)
        }
    }

    /**
     * Lazy, because findNavController only works once the fragment is attached. getBackStackEntry
     * throws if nav_checkout is not on the back stack.
     */
    private val navBackStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.nav_checkout)
    }

    // The overview view model lives in the back stack entry's store, so it is shared with the overview screen
    private val overviewViewModel by createViewModelLazy(
        CheckoutOverviewViewModel::class,
        { navBackStackEntry.viewModelStore },
        { (activity as ComponentActivity).defaultViewModelCreationExtras },
        { viewModelFactory },
    )

    /**
     * Everything is assigned before refreshScreenModel, so the first load already uses the allowed
     * product codes, the remains model, the coupons and the spent points.
     */
    override fun injectDependencies() {
        viewModel.apply {
            val cartParams: CheckoutCartParams = overviewViewModel.cartParams
            val pickupCartInitModel: CheckoutPickupCartInitModel = navArgs.remains
            getCartScreenModelUseCase.apply {
                allowedProductCodes = cartParams.checkoutProductsGuids
                cartInitModel = pickupCartInitModel
            }
            userType = cartParams.userType
            coupons.addAll(cartParams.coupons)
            spendingPoints = cartParams.clubLoyaltySpentPoint
            // bonusesApplied is only ever set to true here, never cleared, so a null point value
            // keeps whatever the view model already had.
            if (spendingPoints != null) {
                bonusesApplied = true
            }

            refreshScreenModel(canReloadCart = true)
        }
    }

    override fun bindViewModel() {
        super.bindViewModel()
        viewModel.cartLiveData.observe { event ->
            if (event.viewModelHash != pluginHash) return@observe
            // The result carries no data; listeners are only told that the cart changed.
            setFragmentResult(FRAGMENT_REQUEST_KEY, Bundle.EMPTY)
            overviewViewModel.apply {
                // The flag is set before refreshScreen so the overview's refresh can see that a
                // reload is needed.
                reloadRequired = true
                refreshScreen()
            }
        }
    }

    override fun onDestroyView() {
        // Setting the adapter to null unregisters the RecyclerView from it before the view
        // hierarchy is torn down.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Insets are applied before the base setup so the content is padded above the keyboard
        // from the start.
        binding.root.fitKeyboardInsetsWithPadding()
        super.initViews(savedInstanceState)
        cartAdapter.compactMode = true
        binding.toolbar.setNavigationOnClickListener { viewModel.navigateBack(null, null) }
        binding.layoutTotal.actionButton.apply {
            setButtonText(R.string.cart_order_button)
            // Taps within 600 ms of the previous one are ignored, so a quick double tap navigates
            // back only once.
            setThrottledClickListener(timeout = 600L) {
                viewModel.navigateBack(null, null)
            }
        }
    }

    val layoutTotalBinding: ButtonTextsBinding get() = binding.layoutTotal
    override val actionButtonBinding: ButtonTextsBinding get() = layoutTotalBinding

    override fun renderSummary(availableSummary: AvailableSummary) {
        val totalBinding = layoutTotalBinding
        totalBinding.subtitleText.text =
            cartStateMapper.formatCurrency(availableSummary.amount, false)

        // With a date, the title reads like "<compact date> · 3 products"; without one, it is only
        // the plural count text, with the form chosen by count.
        totalBinding.titleText.text = StringBuilder()
            .apply {
                availableSummary.date?.let { it ->
                    append(cartRouter.formatDateCompact(it).orEmpty())
                    append(" · ")
                }
                append(
                    resources.getQuantityString(
                        R.plurals.cart_store_remaining_products_count,
                        availableSummary.count,
                        availableSummary.count
                    )
                )
            }
            .toString()
    }

    /**
     * A non-empty list shows the total bar. An empty list with no absent products shows the
     * loading layout. An empty list that still has absent products navigates back toward
     * checkoutOverviewFragment.
     */
    override fun updateEmptyState(isEmpty: Boolean, isAbsentProductsEmpty: Boolean) {
        if (!isEmpty) {
            binding.layoutLoading.hide()
            layoutTotalBinding.root.show()
        } else if (isAbsentProductsEmpty) {
            binding.layoutLoading.show()
            layoutTotalBinding.root.hide()
        } else {
            viewModel.navigateBack(R.id.checkoutOverviewFragment, false)
        }
    }

    companion object {
        private const val FRAGMENT_REQUEST_KEY = "checkout_pickup_cart_fragment_request_key"

        /**
         * The key is private, so this is the only way to subscribe. The listener is registered on
         * the given fragment's parent fragment manager under the same key the cart posts to.
         */
        fun setFragmentResultListener(fragment: Fragment, action: () -> Unit) {
            fragment.setFragmentResultListener(FRAGMENT_REQUEST_KEY) { _, _ ->
                action()
            }
        }
    }
}
