/*
 * Grid cell holder that inflates the grid item layout and can style it as a padded, patterned
 * card. It passes its binding's views to the base holder, which does the shared product binding,
 * and adds only the unit count text.
 */
package productgrid

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.getColorStateList
import app.ui.extensions.getDrawable
import app.ui.extensions.inflate
import app.format.PriceFormatter
import app.catalog.product.ProductPriceFormatter
import app.catalog.product.RatingBinder
import catalog.models.ProductItem
import ru.cynetro.petrovich.catalogcore.R
import ru.cynetro.petrovich.catalogcore.databinding.ItemProductGridBinding

class ProductGridViewHolder<T : ProductItem>(
    parent: RecyclerView,
    productHelper: ProductPriceFormatter,
    priceFormatter: PriceFormatter,
    reviewsHelper: RatingBinder,
    onProductClick: (T) -> Unit,
    withBackground: Boolean
) : ProductViewHolder<T>(parent.inflate(R.layout.item_product_grid), productHelper, priceFormatter, reviewsHelper, onProductClick) {

    /**
     * The delegate builds the binding from the view the superclass already inflated, so init below
     * can use it.
     */
    val binding: ItemProductGridBinding by viewBinding(ItemProductGridBinding::bind)

    init {
        // Only with this flag is the root given equal dp_8 padding on all sides, a pattern
        // background and a tint; otherwise the layout's own look is kept.
        if (withBackground) {
            binding.root.apply {
                val cardPadding = resources.getDimensionPixelSize(R.dimen.dp_8)
                setPadding(cardPadding, cardPadding, cardPadding, cardPadding)
                background = context.getDrawable(R.drawable.pattern_rectangles_square_140dp)
                backgroundTintList = context.getColorStateList(R.color.colorBackgroundTint)
            }
        }
    }

    /**
     * Each override returns a view from this binding, which lets the base class's bind fill the
     * grid layout.
     */
    override val rootView: ConstraintLayout
        get() = binding.root
    override val imageView: ImageView
        get() = binding.imageViewProduct
    override val ratingBar: AppCompatRatingBar
        get() = binding.ratingBar
    override val reviewCountView: AppCompatTextView
        get() = binding.textViewReviewCount
    override val titleView: AppCompatTextView
        get() = binding.textViewProductTitle
    override val priceView: AppCompatTextView
        get() = binding.textViewPrice
    override val priceSecondView: AppCompatTextView
        get() = binding.textViewPriceSecond

    /**
     * The shared fields are filled first, then the count view gets a formatted string built from
     * the vinit field of the product's unit title.
     */
    override fun bind(product: T) {
        super.bind(product)
        binding.count.text = binding.root.context.resources.getString(R.string.catalog_product_count_text, product.getUnitTitle().vinit)
    }
}
