/*
 * A ListAdapter that diffs warehouse products with the shared ItemDiffCallback, cast to this item
 * type, and builds every row from one layout.
 */
package products

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.diffutil.ItemDiffCallback
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder
import app.warehouse.WarehouseProduct
import ru.cynetro.petrovich.R

/** A warehouse's products to pick up: each one's title and quantity. */
@Suppress("UNCHECKED_CAST")
class ProductAdapter : ListAdapter<WarehouseProduct, BaseViewHolder<WarehouseProduct>>(ItemDiffCallback() as DiffUtil.ItemCallback<WarehouseProduct>) {

    /**
     * Every view type gets the same anonymous holder; the layout's root must be a TextView, or
     * bind fails with a ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : BaseViewHolder<WarehouseProduct>(parent.inflate(R.layout.item_warehouse_product)) {
            // The title and quantity fill the placeholders of the warehouse_product string.
            override fun bind(item: WarehouseProduct) {
                (itemView as TextView).text = itemView.context.getString(R.string.warehouse_product, item.title, item.quantity)
            }
        }

    /**
     * Binds the item at this position in the adapter's current list.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<WarehouseProduct>, position: Int) = holder.bind(getItem(position))
}
