package ru.cynetro.petrovich.cart.presentation.cart

import android.os.Bundle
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

    private val binding by viewBinding(RefreshListBinding::bind)
    public override val viewModel by appViewModels<CartViewModel>()
    override val recyclerView: RecyclerView get() = binding.list
    override val stateViewFlipper: StateViewFlipper get() = binding.stateFlipper
    override val swipeRefreshLayout: SwipeRefreshLayout get() = binding.refresh
    override val actionButtonBinding: ButtonTextsBinding get() = binding.content

    /** The estimate operations (the cart to an estimate), set by their plugin. */
    var estimateOperationsListener: EstimateOperationsCallbacks? = null

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        cartAdapter.onRemoveProductClick = viewModel::removeProduct
        cartAdapter.viewPagerPositionHolder = viewModel.cartEventChannel
        cartAdapter.onChangeSelectionProduct = { guid, isSelected -> viewModel.changeSelection(listOf(guid), isSelected) }
        cartAdapter.onChangeSelectionAllProducts = { isSelected ->
            viewModel.changeSelection(viewModel.screenModel.allAvailableProductsGuids, isSelected)
        }
        actionButtonBinding.actionButton.apply {
            setButtonText(R.string.cart_order_button)
            setThrottledClickListener(600L) { viewModel.onCheckoutClick() }
        }
        viewModel.refreshScreenModel(canReloadCart = true)
    }

    override fun onCartLoaded(model: CartScreenModel) {
        actionButtonBinding.actionButton.isEnabled = model.isAvailableOrdering && model.selectedProductsGuids.isNotEmpty()
    }

    /** An empty cart shows its message in the list's place, without the total. */
    override fun updateEmptyState(isEmpty: Boolean, isLoading: Boolean) {
        val showEmpty = isEmpty && !isLoading
        if (showEmpty && binding.stub.parent != null) binding.stub.inflate()
        view?.findViewById<android.view.View>(R.id.cartEmpty)?.isVisible = showEmpty
        swipeRefreshLayout.isVisible = !showEmpty
        actionButtonBinding.root.isVisible = !showEmpty
    }

    /** The cart is a tab's root: the bottom menu stays. */
    override fun hasVisibleParent() = true

    override fun getSnackBarMarginBottom(): Int = actionButtonBinding.root.height

    /** The total of the selected products: how many and their sum. */
    override fun renderSummary(summaryInfo: DeliverySlot) {
        actionButtonBinding.titleText.text =
            resources.getQuantityString(R.plurals.cart_store_remaining_products_count, summaryInfo.count, summaryInfo.count)
        actionButtonBinding.subtitleText.text = cartStateMapper.formatCurrency(summaryInfo.amount, false)
    }

    override fun handleResult(result: Result2<EstimateOperationResult>) {
    }
}
