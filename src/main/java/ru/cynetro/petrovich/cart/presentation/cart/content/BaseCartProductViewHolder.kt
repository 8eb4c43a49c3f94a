/*
 * Shared binding logic for swipeable cart product rows. Subclasses supply the views, the favorites
 * cache and the listeners through the abstract getters, and the concrete methods use the item's
 * product to set the checkbox, the delete tap and the favorites icon. The getters are called again
 * on every bind, so they must return the current instances.
 */
package ru.cynetro.petrovich.cart.presentation.cart.content

import android.view.View
import com.daimajia.swipe.SwipeLayout
import com.google.android.material.checkbox.MaterialCheckBox
import app.binding.ImageItemBinding
import app.favorites3.FavoritesCacheAlternate
import app.cart.screen.CartScreenItem
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cartcore.data.model.ItemCartInfo
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.commonui.extensions.setThrottledClickListener
import app.viewholder.BaseViewHolder

abstract class BaseCartProductViewHolder<T : CartScreenItem.ProductWithDetails>(
    itemView: View
) : BaseViewHolder<T>(itemView, 0) {

    abstract fun getItemBinding(): ImageItemBinding

    abstract fun getSwipeLayout(): SwipeLayout

    //для кэширования состояния избранного
    abstract fun getFavoriteStates(): FavoritesCacheAlternate

    //лямба для клика в избранное
    abstract fun getFavoriteClickListener(): (Long, Boolean) -> Unit

    abstract fun getDeleteClickListener(): (String) -> Unit

    abstract fun getCheckBox(): MaterialCheckBox

    fun bindChecked(item: T) {
        getCheckBox().isChecked = item.product.isSelected
    }

    fun bindItem(item: T) {
        bindFavorites(item.product.productCode)

        // Captured now so the delete tap sends the guid of the item bound here, even if the
        // listener fires later.
        val  productGuid= item.product.productGuid

        getItemBinding().leftFrame.setClickListener {
            getDeleteClickListener().invoke(productGuid)
        }
    }

    fun bindFavorites(id: Long) {
        // The state is read once, and the click lambda keeps state.isFavorite from this moment.
        // The row must be rebound after the cache changes, or a tap sends an outdated flag.
        val state = getFavoriteStates().getState(id)
        getItemBinding().image.apply {
            setImageResource(if (state.isFavorite) R.drawable.ic_favorites_selected
                else R.drawable.ic_favorites
            )
        }
        getItemBinding().rightFrame.apply {
            // While loading, the listener is removed, so taps do nothing until bindFavorites runs
            // again.
            if (state.isLoading)
                setOnClickListener(null)
            else
                setThrottledClickListener(600L) { getFavoriteClickListener().invoke(id, state.isFavorite) }
        }
    }

    /**
     * Disables the delete tap while the item is in progress; an override that does not call super
     * loses this.
     */
    open fun applyCartInfo(itemCartInfo: ItemCartInfo) {
        getItemBinding().leftFrame.isClickable = !itemCartInfo.inProgress
    }
}
