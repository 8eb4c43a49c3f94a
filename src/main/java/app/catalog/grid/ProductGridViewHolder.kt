/*
 * Abstract base for view holders bound to a RecommendationProductsGroup that host a nested product
 * grid. Each subclass must provide the RecyclerView, its ProductsGridAdapter and a callback taking
 * a ProductItem. Each holder gets one Rect, allocated once when the holder is created.
 */
package app.catalog.grid

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.catalog.model.RecommendationProductsGroup
import app.viewholder.BaseViewHolder
import catalog.models.ProductItem
import ru.cynetro.petrovich.catalogcore.presentation.productgrid.ProductsGridAdapter

abstract class ProductGridViewHolder<T : RecommendationProductsGroup>(itemView: View) : BaseViewHolder<T>(itemView, 0) {
    val itemRect = Rect()
    abstract val onProductCompletelyVisible: (product: ProductItem) -> Unit
    abstract val recyclerView: RecyclerView
    abstract val productsAdapter: ProductsGridAdapter
}
