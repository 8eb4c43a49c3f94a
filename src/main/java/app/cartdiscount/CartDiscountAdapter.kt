/*
 * Shows a list of cart discount rows, each with a title resource and a signed amount. The
 * adapter's dialogType is handed to every view holder when it is created, and binding reads the
 * type back from the holder to choose the amount format. Items are diffed with a callback built by
 * the injected factory, so the list is updated through submitList.
 */
package app.cartdiscount

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.diffutil.DiffUtilItemCallbackFactory
import app.format.PriceFormatter
import ru.cynetro.petrovich.cart.data.models.cart.discounts.CartDiscountDialogType
import ru.cynetro.petrovich.cart.data.models.cart.discounts.CartDiscountFieldItem

class CartDiscountAdapter(
    diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory,
    private val priceFormatter: PriceFormatter,
) :
    ListAdapter<CartDiscountFieldItem, CartDiscountViewHolder>(
        diffUtilItemCallbackFactory.create<CartDiscountFieldItem>()
    ) {

    /**
     * Read only in onCreateViewHolder, so a new value reaches only holders created after it is
     * set.
     */
    var dialogType: CartDiscountDialogType = CartDiscountDialogType.DISCOUNTS_FIZ

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartDiscountViewHolder {
        // The cast throws ClassCastException if the parent given is not a RecyclerView.
        return CartDiscountViewHolder(parent as RecyclerView, dialogType, priceFormatter)
    }

    override fun onBindViewHolder(holder: CartDiscountViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.titleView.setText(item.titleRes)
        val value = item.value
        // Discounts are shown as negative amounts, points and bonuses as positive ones
        holder.binding.subtitleView.text =
            when (holder.dialogType) {
                // A value of 150.0 is passed on as -150.0.
                CartDiscountDialogType.DISCOUNTS_FIZ, CartDiscountDialogType.DISCOUNTS_UR -> holder.priceFormatter.formatCurrency(value * -1.0, false)

                CartDiscountDialogType.POINTS, CartDiscountDialogType.BONUSES -> "+" + holder.priceFormatter.formatAmount(value)
            }
    }
}
