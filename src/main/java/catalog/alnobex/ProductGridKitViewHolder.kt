package catalog.alnobex

import ru.cynetro.petrovich.R

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.catalog.product.ProductPriceFormatter
import app.catalog.product.RatingBinder
import app.delegates.ViewBindingProperty
import app.format.PriceFormatter
import app.ui.extensions.inflate
import productgrid.BaseProductViewHolder
import ru.cynetro.petrovich.catalog.databinding.ItemProductGridKitBinding
import ru.cynetro.petrovich.catalogcore.data.model.Product

/**
 * Inflates product_grid_rating_item_view and passes the formatters, rating binder and click
 * callback to BaseProductViewHolder; the getters below expose the views.
 */
class ProductGridKitViewHolder (parent: RecyclerView, productHelper: ProductPriceFormatter, priceFormatter: PriceFormatter, reviewsHelper: RatingBinder, onProductClick: (Product) -> Unit) :
    BaseProductViewHolder<Product>(parent.inflate(R.layout.product_grid_rating_item_view), productHelper, priceFormatter, reviewsHelper, onProductClick) {

    /**
     * The binding is created from itemView. bind() requires the inflated layout to contain every
     * view that ItemProductGridKitBinding declares.
     */
    private val binding: ItemProductGridKitBinding by ViewBindingProperty { viewHolder: ProductGridKitViewHolder ->
        ItemProductGridKitBinding.bind(viewHolder.itemView)
    }

    override fun getPriceSecondView(): androidx.appcompat.widget.AppCompatTextView {
        return binding.textViewPriceSecond
    }

    override fun getTitleView(): androidx.appcompat.widget.AppCompatTextView {
        return binding.textViewProductTitle
    }

    override fun getReviewCountView(): androidx.appcompat.widget.AppCompatTextView {
        return binding.textViewReviewCount
    }

    override fun getImageView(): ImageView {
        return binding.imageViewAlnoBex
    }

    override fun getRatingBar(): androidx.appcompat.widget.AppCompatRatingBar {
        return binding.ratingBar
    }

    /**
     * The binding's root is the itemView passed to bind().
     */
    override fun getRootView(): ConstraintLayout {
        return binding.root
    }

    override fun getPriceView(): androidx.appcompat.widget.AppCompatTextView {
        return binding.textViewPrice
    }
}
