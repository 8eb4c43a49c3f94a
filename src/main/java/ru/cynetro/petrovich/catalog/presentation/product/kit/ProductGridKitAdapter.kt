/*
 * Shows products with their quantities as grid cells in a RecyclerView, diffing list updates with
 * a callback from the injected factory. Each holder is built with the formatters and click
 * handler, then bound per position with the product and a quantity line.
 */
package ru.cynetro.petrovich.catalog.presentation.product.kit

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.diffutil.DiffUtilItemCallbackFactory
import app.format.PriceFormatter
import app.catalog.product.ProductPriceFormatter
import app.catalog.product.RatingBinder
import catalog.alnobex.ProductGridKitViewHolder
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.catalogcore.data.model.ProductWithQty

class ProductGridKitAdapter(
    diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory,
    val productHelper: ProductPriceFormatter,
    val priceFormatter: PriceFormatter,
    val reviewsHelper: RatingBinder
) : ListAdapter<ProductWithQty, ProductGridKitViewHolder>(diffUtilItemCallbackFactory.create()) {

    /**
     * The holder receives this value when it is created, so set it before holders exist; later
     * assignments do not reach existing holders.
     */
    var onProductClick: (Product) -> Unit = { }

    override fun onBindViewHolder(holder: ProductGridKitViewHolder, position: Int) {
        val p = getItem(position)
        with(holder) {
            bind(p.product)
            // A quantity of 3 is passed as "3" into the catalog_vendor_code resource string.
            binding.count.text = binding.root.context.resources.getString(R.string.catalog_vendor_code, p.quantity.toString())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductGridKitViewHolder {
        return ProductGridKitViewHolder(parent, productHelper, priceFormatter, reviewsHelper, onProductClick)
    }
}
