/*
 * Row holder for a cart line that cannot be ordered now. Through its overrides it hands the base
 * holder the checkbox, swipe layout, action-button binding, favourites cache, and favourite and
 * delete callbacks. In init it registers a SwipeOpenListener that calls onSwipeLayoutStartOpen
 * with this row's swipe layout once a swipe has opened. Each bind fills the shared parts through
 * bindItem and bindChecked. It then points the row and the action button at click objects that
 * carry this holder and the current item.
 */
package app.cart.holders

import ru.cynetro.petrovich.cart.R

import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageItemBinding
import ru.cynetro.petrovich.cart.databinding.ItemCartProductAbsentBinding
import app.cart.screen.CartScreenItem
import by.kirich1409.viewbindingdelegate.viewBinding
import app.favorites3.FavoritesCacheAlternate
import app.ui.extensions.inflate
import com.daimajia.swipe.SwipeLayout
import com.google.android.material.checkbox.MaterialCheckBox
import ru.cynetro.petrovich.cart.presentation.cart.content.BaseCartProductViewHolder
import ru.cynetro.petrovich.cart.presentation.cart.content.AvailableProductClick
import ru.cynetro.petrovich.cart.presentation.cart.content.AbsentProductClick
import ru.cynetro.petrovich.cart.presentation.cart.content.AbsentProductNotActiveClick
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.cartcore.data.model.SmallCartProduct

class CartProductAbsentViewHolder(
    parent: RecyclerView,
    private val onChangeSelectionProduct: (productGuid: String, selected: Boolean) -> Unit,
    val onProductClick: (SmallCartProduct) -> Unit,
    val onNotActiveProductClick: (Long) -> Unit,
    private val onRemoveProductClick: (productGuid: String) -> Unit,
    private val favoritesProductsCacheProvider: FavoritesCacheAlternate,
    private val onFavoriteClick: (productGuid: Long, isFavorite: Boolean) -> Unit,
    onSwipeLayoutStartOpen: (SwipeLayout) -> Unit,
    private val checkInternAvailable: () -> Boolean,
    private val isSelectable: Boolean
) : BaseCartProductViewHolder<CartScreenItem.ProductAbsent>(parent.inflate(R.layout.item_cart_product_absent)) {

    private val binding: ItemCartProductAbsentBinding by viewBinding(ItemCartProductAbsentBinding::bind)

    init {
        // Generic types are erased at runtime, so this cast does not fail. SwipeOpenListener only
        // calls getSwipeLayout on it.
        @Suppress("UNCHECKED_CAST")
        getSwipeLayout().addSwipeListener(
            SwipeOpenListener(
                onSwipeLayoutStartOpen,
                this as BaseCartProductViewHolder<CartScreenItem.ProductWithDetails>
            )
        )
    }

    /**
     * Each getter below returns a constructor value or a view from the binding unchanged, with
     * nothing created per call.
     */
    override fun getCheckBox(): MaterialCheckBox = binding.checkBox

    override fun getFavoriteStates(): FavoritesCacheAlternate = favoritesProductsCacheProvider

    override fun getFavoriteClickListener(): (productGuid: Long, isFavorite: Boolean) -> Unit = onFavoriteClick

    override fun getDeleteClickListener(): (productGuid: String) -> Unit = onRemoveProductClick

    override fun getSwipeLayout(): SwipeLayout = binding.swipeLayoutCart

    override fun getItemBinding(): ImageItemBinding = binding.layoutActionButtons

    /** The row of a line that can't be ordered now: its name, no counter; its button opens the product's analogues. */
    override fun bind(item: CartScreenItem.ProductAbsent) {
        bindItem(item)
        bindChecked(item)
        binding.textViewTitle.text = item.product.title
        // New click objects are set on every bind, so a recycled holder reports the item it
        // currently shows rather than an earlier one.
        binding.root.setClickListener(AbsentProductClick(this, item))
        binding.actionButton.setClickListener(AbsentProductNotActiveClick(this, item))
    }
}
