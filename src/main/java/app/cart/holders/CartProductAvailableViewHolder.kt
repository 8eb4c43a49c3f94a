/*
 * Binds one in-stock cart line: title, total and unit price, quantity, a nested list of terms, a
 * selection checkbox and swipe actions for favorite and delete. The constructor sets things up
 * once: swipe listener, term adapter and counter mode, plus the read-only visibility of each
 * control. bind refreshes texts and click listeners for the current item, then calls applyCartInfo
 * with an ItemCartInfo built by CartStorage. In read-only mode the action frame and checkbox are
 * hidden and a plain quantity text replaces the counter. Counter updates are skipped in that mode.
 */
package app.cart.holders

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.cart.CartStorage
import app.cart.screen.CartScreenItem
import app.cart.term.CartProductTermAdapter
import app.tormelin.CartItemUpdater
import by.kirich1409.viewbindingdelegate.viewBinding
import app.favorites3.FavoritesCacheAlternate
import app.format.NumberFormatter
import app.format.PriceFormatter
import app.ui.extensions.addSpacing
import app.ui.extensions.inflate
import com.daimajia.swipe.SwipeLayout
import com.google.android.material.checkbox.MaterialCheckBox
import ru.cynetro.petrovich.cart.R
import app.binding.ImageItemBinding
import ru.cynetro.petrovich.cart.databinding.ItemCartProductAvailableBinding
import ru.cynetro.petrovich.cart.presentation.cart.content.BaseCartProductViewHolder
import ru.cynetro.petrovich.cart.presentation.cart.content.AvailableProductClick
import ru.cynetro.petrovich.cart.presentation.cart.content.AbsentProductClick
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.cartcore.data.model.ItemCartInfo
import ru.cynetro.petrovich.cartcore.data.model.SmallCartProduct
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName

/**
 * checkInternAvailable is called at click time, both by the checkbox listener and by the counter
 * view, which gets the same function.
 */
class CartProductAvailableViewHolder(
    parent: RecyclerView,
    val onChangeSelectionProduct: (String, Boolean) -> Unit,
    val onProductClick: (SmallCartProduct) -> Unit,
    private val priceFormatter: PriceFormatter,
    private val decimalFormatter: NumberFormatter,
    private val productTermAdapter: CartProductTermAdapter,
    private val cartStorage: CartStorage,
    onCartOperationsClickListener: CartItemUpdater,
    onProductAmountClick: (ItemCartInfo) -> Unit,
    onSwipeLayoutStartOpen: (SwipeLayout) -> Unit,
    private val favoritesProductsCacheProvider: FavoritesCacheAlternate,
    private val onRemoveProductClick: (String) -> Unit,
    private val onFavoriteClick: (Long, Boolean) -> Unit,
    val checkInternAvailable: () -> Boolean,
    private val isReadOnly: Boolean,
) : BaseCartProductViewHolder<CartScreenItem.ProductAvailable>(
    parent.inflate(
        R.layout.item_cart_product_available,
    ),
) {
    private val binding by viewBinding<ItemCartProductAvailableBinding>()
    private var lastPosition = -1

    init {
        // The unchecked cast only changes the static type argument; generics are erased, so
        // nothing is checked at runtime.
        getSwipeLayout().addSwipeListener(
            @Suppress("UNCHECKED_CAST")
            SwipeOpenListener(onSwipeLayoutStartOpen, this as BaseCartProductViewHolder<CartScreenItem.ProductWithDetails>),
        )

        // The term adapter is attached once here; bind only submits new lists to it.
        binding.recyclerView.adapter = productTermAdapter
        // With no item animator, replacing the term list on rebind is not animated.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.addSpacing(itemSpacing, 30)

        val counterView = binding.productCounterView

        counterView.isInternetAvailable = checkInternAvailable

        counterView.setupCartMode(
            onCartOperationsClickListener,
            onProductAmountClick,
        )

        with(binding.layoutActionButtons) {
            // GONE rather than INVISIBLE, so the hidden action frame and divider take no space.
            val visibility = if (!isReadOnly) View.VISIBLE else View.GONE
            rightFrame.visibility = visibility
            divider.visibility = visibility
        }

        binding.checkBox.visibility = if (!isReadOnly) View.VISIBLE else View.GONE
        binding.viewCheckboxClickableArea.visibility =
            if (!isReadOnly) View.VISIBLE else View.GONE

        // The image start margin is set in code on every holder, whatever the mode.
        binding.imageViewProduct.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            marginStart = binding.root.resources.getDimensionPixelOffset(R.dimen.margin_micro_40)
        }

        // INVISIBLE keeps the counter's space in the layout, while the quantity text is shown only
        // in read-only mode.
        binding.productCounterView.visibility = if (isReadOnly) View.INVISIBLE else View.VISIBLE
        binding.textViewQty.visibility = if (isReadOnly) View.VISIBLE else View.GONE
    }

    override fun getCheckBox(): MaterialCheckBox {
        return binding.checkBox
    }

    override fun getFavoriteStates(): FavoritesCacheAlternate {
        return favoritesProductsCacheProvider
    }

    override fun getFavoriteClickListener(): (Long, Boolean) -> Unit {
        return onFavoriteClick
    }

    override fun getDeleteClickListener(): (String) -> Unit {
        return onRemoveProductClick
    }

    override fun getSwipeLayout(): SwipeLayout {
        return binding.swipeLayoutCart
    }

    override fun getItemBinding(): ImageItemBinding {
        return binding.layoutActionButtons
    }

    /** The row of a cart line: its name, price for a unit and sum, the counter with its amount, its selection. */
    override fun bind(item: CartScreenItem.ProductAvailable) {
        bindItem(item)
        bindChecked(item)
        val product = item.product
        binding.textViewTitle.text = product.title
        // The total and unit price are both converted to Double before currency formatting.
        binding.textViewPrice.text = priceFormatter.formatCurrency(product.totalPrice.toDouble())
        binding.textViewUnitPrice.text = priceFormatter.formatCurrency(product.price.toDouble())
        binding.textViewQty.text = decimalFormatter.formatDecimal(product.qty)
        // The listener is replaced on each bind so it captures the current product's guid. It
        // reads isChecked after the click has already toggled the box, so the callback gets the
        // new state.
        binding.checkBox.setOnClickListener {
            if (checkInternAvailable()) onChangeSelectionProduct(product.productGuid, binding.checkBox.isChecked)
        }
        binding.root.setClickListener(AvailableProductClick(this, product))
        productTermAdapter.submitList(item.terms)
        // The counter state comes from CartStorage for this guid, using the line's increment step,
        // remain info and analytics info with the CART screen name.
        applyCartInfo(cartStorage.buildCartItemInfo(product.productGuid, item.details.incrementStep, null,
            item.details.toRemainShortInfo(), item.details.toAnalyticInfo(), FbAmAnalyticScreenName.CART))
    }

    override fun applyCartInfo(itemCartInfo: ItemCartInfo) {
        val counter = binding.productCounterView
        // In read-only mode neither the base class update nor the counter binding runs, so the
        // hidden counter is never fed cart info.
        if (!isReadOnly) {
            super.applyCartInfo(itemCartInfo)
            counter.bindCartItem(itemCartInfo)
        }
    }

    private companion object {
        /**
         * This is a dimension resource id, not a pixel value; addSpacing receives the id.
         */
        val itemSpacing = R.dimen.margin_micro

        // Ends a non-blank text with a period unless it already ends with one.
        fun withTrailingPeriod(text: String): String {
            if (text.isBlank()) {
                return text
            }
            val lastChar = text.lastOrNull()
            // For example, "Done" becomes "Done." and "Done." is returned as is; blank input was
            // already returned unchanged above.
            if (lastChar == null || lastChar != '.') {
                return text + "."
            }
            return text
        }
    }
}
