/*
 * Shows missing products in a RecyclerView. ListAdapter diffs each submitted list through
 * ItemDiffCallback, there is one view type, and binding passes the item at a position to
 * MissingProductViewHolder.
 */
package app.checkout.pickup2

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.diffutil.DiffUtilItemCallbackFactory
import app.diffutil.ItemDiffCallback
import app.format.NumberFormatter
import ru.cynetro.petrovich.cartcore.data.model.checkout.pickup.CheckoutSubdivisionMissingProduct

class MissingProductAdapter(
    diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory,
    private val decimalFormatter: NumberFormatter
) : ListAdapter<CheckoutSubdivisionMissingProduct, RecyclerView.ViewHolder>(
    ItemDiffCallback() as DiffUtil.ItemCallback<CheckoutSubdivisionMissingProduct>
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The parent must be a RecyclerView, because the holder inflates its row into it. Any
        // other ViewGroup fails the cast.
        return MissingProductViewHolder(parent as RecyclerView, decimalFormatter)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MissingProductViewHolder).bind(getItem(position))
    }
}
