/*
 * A grid cell holder for product kits. The constructor inflates a layout and hands it, together
 * with the formatters, rating binder and click callback, to ProductViewHolder. This class only
 * supplies the concrete views: each overridden view property reads through the binding, which is
 * built from itemView. Any code in the base class that uses these properties therefore works on
 * the views of this inflated layout.
 */
package catalog.alnobex

import ru.cynetro.petrovich.R

import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.catalog.product.ProductPriceFormatter
import app.catalog.product.RatingBinder
import app.delegates.ViewBindingProperty
import app.format.PriceFormatter
import app.ui.extensions.inflate
import productgrid.ProductViewHolder
import ru.cynetro.petrovich.catalogcore.databinding.ItemProductGridBinding
import ru.cynetro.petrovich.catalogcore.data.model.Product

/**
 * Inflates product_grid_rating_item_view and passes the formatters, rating binder and click
 * callback to ProductViewHolder; the getters below expose the views.
 */
class ProductGridKitViewHolder (parent: ViewGroup, productHelper: ProductPriceFormatter, priceFormatter: PriceFormatter, reviewsHelper: RatingBinder, onProductClick: (Product) -> Unit) :
    ProductViewHolder<Product>(parent.inflate(R.layout.product_grid_rating_item_view), productHelper, priceFormatter, reviewsHelper, onProductClick) {

    /**
     * The binding is created from itemView. bind() requires the inflated layout to contain every
     * view that ItemProductGridBinding declares.
     */
    val binding: ItemProductGridBinding by ViewBindingProperty { viewHolder: ProductGridKitViewHolder ->
        ItemProductGridBinding.bind(viewHolder.itemView)
    }

    /**
     * Each getter below looks the view up through binding on every access. Renaming a view ID
     * changes the generated binding field, and these getters then stop compiling until they are
     * updated.
     */
    override val priceSecondView: androidx.appcompat.widget.AppCompatTextView
        get() = binding.textViewPriceSecond

    override val titleView: androidx.appcompat.widget.AppCompatTextView
        get() = binding.textViewProductTitle

    override val reviewCountView: androidx.appcompat.widget.AppCompatTextView
        get() = binding.textViewReviewCount

    override val imageView: ImageView
        get() = binding.imageViewProduct

    override val ratingBar: androidx.appcompat.widget.AppCompatRatingBar
        get() = binding.ratingBar

    /**
     * The binding root is the itemView that bind received, typed as the layout's top
     * ConstraintLayout.
     */
    override val rootView: ConstraintLayout
        get() = binding.root

    override val priceView: androidx.appcompat.widget.AppCompatTextView
        get() = binding.textViewPrice
}
