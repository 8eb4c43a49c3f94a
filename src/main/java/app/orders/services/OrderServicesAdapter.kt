/*
 * Lists an order's services with a ListAdapter that diffs submitted lists through a callback from
 * the injected factory. Every row uses the one OrderServiceViewHolder kind.
 */
package app.orders.services

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.diffutil.DiffUtilItemCallbackFactory
import app.format.PriceFormatter
import app.orders.data.OrderDetailsProduct

class OrderServicesAdapter(
    diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory,
    private val priceFormatter: PriceFormatter
) : ListAdapter<OrderDetailsProduct, RecyclerView.ViewHolder>(diffUtilItemCallbackFactory.create()) {

    /**
     * The parent is cast to RecyclerView because OrderServiceViewHolder takes one; any other
     * parent throws ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OrderServiceViewHolder(parent as RecyclerView, priceFormatter)

    /**
     * Every holder comes from onCreateViewHolder above, so this cast holds for all rows.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as OrderServiceViewHolder).bind(getItem(position))
    }
}
