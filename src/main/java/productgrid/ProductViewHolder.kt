/*
 * Base list holder that binds a product's click handler, image, rating, title and prices onto
 * views that subclasses supply through abstract properties. A subclass picks the layout and
 * returns its views, and can extend bind by calling it before adding its own fields.
 */
package productgrid

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.format.PriceFormatter
import app.catalog.product.ProductPriceFormatter
import app.catalog.product.RatingBinder
import catalog.models.ProductItem
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.commonui.extensions.load

abstract class ProductViewHolder<T : ProductItem>(
    itemView: View,
    val productHelper: ProductPriceFormatter,
    val priceFormatter: PriceFormatter,
    val reviewsHelper: RatingBinder,
    val onProductClick: (T) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    abstract val rootView: ConstraintLayout
    abstract val imageView: ImageView
    abstract val ratingBar: AppCompatRatingBar
    abstract val reviewCountView: AppCompatTextView
    abstract val titleView: AppCompatTextView
    abstract val priceView: AppCompatTextView
    abstract val priceSecondView: AppCompatTextView

    open fun bind(product: T) {
        // The listener captures this product, so rebinding a recycled holder replaces it and a
        // click reports the item now shown.
        rootView.setOnClickListener {
            onProductClick.invoke(product)
        }
        // second argument is a drawable resource id
        imageView.load(product.image, R.drawable.product_placeholder)
        reviewsHelper.bindRatingWithReviews(product.getRetailPrice(), product.getQuantity(), ratingBar, reviewCountView, showDescription = false)
        titleView.text = product.title
        // The main view shows the actual price and the second view shows the discount price, each
        // formatted with currency.
        val actualPrice = ProductPriceFormatter.getActualPrice(product.price)
        val discountPrice = ProductPriceFormatter.findDiscountPrice(product.price)
        priceView.text = priceFormatter.formatWithCurrency(actualPrice)
        // The second price view is visible only when a discount price exists, but its text is set
        // either way, using whatever the formatter returns for null.
        priceSecondView.isVisible = discountPrice != null
        priceSecondView.text = priceFormatter.formatWithCurrency(discountPrice)
    }
}
