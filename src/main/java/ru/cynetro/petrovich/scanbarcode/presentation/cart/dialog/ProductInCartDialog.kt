/*
 * Shows the product from the navigation arguments in a bottom sheet, with its price and its
 * quantity in the cart, and lets the user raise that quantity by the product's increment step. On
 * view creation, initViews gives a CartOperationsPlugin a wrapper around this dialog along with
 * the view-created event. bindPlugin takes each CartItemState it receives: it turns the button off
 * while loading and shows the new quantity on success. When the view is destroyed, the dialog
 * posts an empty fragment result under a fixed key, which runs the action registered through the
 * companion.
 */
package ru.cynetro.petrovich.scanbarcode.presentation.cart.dialog

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import app.cart.CartStorage
import app.format.PriceFormatter
import app.tormelin.CartItemUpdater
import app.tormelin.TormeLinHost
import by.kirich1409.viewbindingdelegate.dialogViewBinding
import cart2.ProductInCartDialogArgs
import cart2.ProductInCartDialogWrapper
import ru.cynetro.petrovich.cartcore.data.model.ItemCartInfo
import ru.cynetro.petrovich.cartcore.pluginframework.CartItemState
import ru.cynetro.petrovich.cartcore.pluginframework.CartOperationsPlugin
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseBottomSheetDialogFragment
import ru.cynetro.petrovich.scanbarcode.R
import ru.cynetro.petrovich.scanbarcode.databinding.DialogProductInCartBinding
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ui.events.UiEvent

/**
 * The sheet the add-to-cart scanner shows once the scanned product is in the cart: its title,
 * price and quantity in the cart, which "Добавить ещё" raises by one step.
 */
class ProductInCartDialog : BaseBottomSheetDialogFragment(R.layout.dialog_product_in_cart), TormeLinHost {

    companion object {
        private const val PRODUCT_IN_CART_DIALOG_REQUEST_KEY = "product_in_cart_dialog_request_key"

        /** The action runs when the sheet closes, so the scanner can scan again. */
        fun setProductInCartDialogResultListener(fragment: Fragment, action: () -> Unit) {
            // The request key and the bundle are ignored, because only the signal matters. Calling
            // this again on the same fragment replaces the earlier listener for this key.
            fragment.setFragmentResultListener(PRODUCT_IN_CART_DIALOG_REQUEST_KEY) { _, _ -> action() }
        }
    }

    /**
     * Both lateinit fields must be set before initViews reads them, or the read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var priceFormatter: PriceFormatter
    lateinit var cartStorage: CartStorage

    /** Assigned by the cart plugin through [ProductInCartDialogWrapper]. */
    lateinit var onCartOperationsClickListener: CartItemUpdater

    private val binding by dialogViewBinding(DialogProductInCartBinding::bind)

    /**
     * The arguments are parsed on first read and kept. requireArguments throws
     * IllegalStateException if the fragment has no arguments.
     */
    private val args by lazy { ProductInCartDialogArgs.fromBundle(requireArguments()) }

    override fun initArguments() = Unit

    override fun initViews(savedInstanceState: Bundle?) {
        CartOperationsPlugin(this, viewModelFactory, ProductInCartDialogWrapper(this)) { FbAmAnalyticScreenName.SCANNER }
            .handle(UiEvent.ViewCreatedEvent(requireView(), savedInstanceState))
        val product = args.product
        binding.textViewTitle.text = product.title
        binding.textViewPrice.text = priceFormatter.formatWithCurrency(product.price.gold)
        // This first value comes from cart storage, not from the plugin. A null quantity shows as
        // 0.
        showQuantity(cartItemInfo().quantity)
        binding.buttonAddMore.setOnClickListener {
            val info = cartItemInfo()
            // Example: with a quantity of 2.0 and a step of 0.5, this asks for 2.5. With no
            // quantity (null), it asks for 0.5. The label is not changed here; it changes when
            // bindPlugin gets a Success state.
            onCartOperationsClickListener.updatePrice(info, (info.quantity ?: 0.0) + args.incrementStep)
        }
    }

    /**
     * The info is rebuilt from cartStorage on every call, so a tap uses the quantity stored at
     * that moment, not the one last shown.
     */
    private fun cartItemInfo(): ItemCartInfo = with(args.product) {
        cartStorage.buildCartItemInfo(guid, incrementStep, null, toRemainInfo(), toAnalyticInfo(), FbAmAnalyticScreenName.SCANNER)
    }

    private fun showQuantity(quantity: Double?) {
        // Example: 3.0 becomes "3.0", and stripping the zeros gives "3". For 10.0, stripping gives
        // 1E+1, so toPlainString is needed to print "10". A null quantity prints as "0".
        binding.textViewQuantity.text = getString(R.string.product_in_cart_quantity, (quantity ?: 0.0).toBigDecimal().stripTrailingZeros().toPlainString(), args.product.unitTitle)
    }

    override fun bindPlugin(presenter: CartItemState) {
        // Any state other than Loading turns the button back on.
        binding.buttonAddMore.isEnabled = presenter !is CartItemState.Loading
        if (presenter is CartItemState.Success) showQuantity(presenter.item.quantity)
    }

    override fun removeItem(item: ItemCartInfo) = Unit

    override fun observeViewModel() = Unit

    override fun onDestroyView() {
        // This runs on every destruction of the view, a configuration change included. The
        // scanner's action can therefore run more than once for one product.
        setFragmentResult(PRODUCT_IN_CART_DIALOG_REQUEST_KEY, bundleOf())
        super.onDestroyView()
    }
}
