/*
 * Shows one product card in the comparison grid as a MotionLayout that inflates its own binding
 * when constructed. The host must call configure before bindProduct, because bindProduct reads the
 * late-initialized formatter and rating binder and uses the callbacks supplied there. bindProduct
 * sets the lock icon from the isAnchored query and shows the rating only when the product has
 * reviews. It also connects the lock, close and card clicks to the callbacks, loads the image and
 * fills the price, secondary price and unit texts.
 */
package ru.cynetro.petrovich.compare.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import databinding.CompareProductGridBinding
import app.format.PriceFormatter
import app.catalog.product.ProductPriceFormatter
import app.catalog.product.RatingBinder
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.catalogcore.data.model.ReviewState
import ru.cynetro.petrovich.commonui.extensions.load
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.compare.R

class CompareProductGridView : MotionLayout {

    val binding: CompareProductGridBinding

    var onLockClick: (Product) -> Unit = {}

    var onCloseClick: (code: Long) -> Unit = {}

    var onProductClick: (Product) -> Unit = {}

    /**
     * Reading any of these before configure assigns them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var priceFormatter: PriceFormatter
    lateinit var productHelper: ProductPriceFormatter
    lateinit var reviewsHelper: RatingBinder

    /**
     * Until configure replaces it, every product is reported as not anchored.
     */
    var isAnchored: (code: Long) -> Boolean = { false }

    /**
     * Passes a default style attribute of zero to the full constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, defStyleAttr = NO_FLAGS)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        val layoutInflater = LayoutInflater.from(context)
        // Passing this as the parent attaches the inflated layout directly under this view.
        binding = CompareProductGridBinding.inflate(layoutInflater, this)
    }

    fun bindProduct(product: Product) {
        with(binding) {
            lockIcon.isSelected = isAnchored(product.code)

            // This is null when the scene has no such set, and the safe call below then leaves
            // rating visibility unchanged.
            val constraintSet = getConstraintSet(R.id.compare_item_info_scene)

            // The rating takes no space in the scene unless the product has reviews
            constraintSet?.setVisibility(
                R.id.rating_view,
                if (product.reviewState is ReviewState.Review) View.VISIBLE else View.GONE
            )

            viewLockClickArea.setOnClickListener {
                onLockClick(product)
                // Queries the anchor state again after the callback, so the icon shows whatever
                // state the callback left.
                lockIcon.isSelected = isAnchored(product.code)
            }

            viewCloseClickArea.setClickListener { onCloseClick(product.code) }
            root.setClickListener { onProductClick(product) }

            imageViewProduct.load(product.image, R.drawable.ic_placeholder)

            val reviewState = product.reviewState
            reviewsHelper.bindRatingWithReviews(product.rating, product.reviewsCount, ratingBar, textViewReviewCount)

            titleText.text = product.title
            val actualPrice = ProductPriceFormatter.getActualPrice(product.price)
            // This is null when no discount price is found, so the secondary price text is cleared
            // rather than kept from a previous product.
            val discountPrice = ProductPriceFormatter
                .findDiscountPrice(product.price)
                ?.let { priceFormatter.formatWithCurrency(it) }
            val secondaryPrice = discountPrice
            val priceFormatted = priceFormatter.formatWithCurrency(actualPrice)

            priceText.text = priceFormatted
            secondaryPriceText.text = secondaryPrice
            // The unit title is inserted into the per-unit price string, such as a per-piece
            // label.
            unitText.text = root.context.resources.getString(R.string.price_per_unit, product.unitTitle)
        }
    }

    fun configure(
        onLockClick: (Product) -> Unit,
        onCloseClick: (code: Long) -> Unit,
        onProductClick: (Product) -> Unit,
        productHelper: ProductPriceFormatter,
        priceFormatter: PriceFormatter,
        reviewsHelper: RatingBinder,
        isAnchored: (code: Long) -> Boolean
    ) {
        this.onLockClick = onLockClick
        this.onCloseClick = onCloseClick
        this.onProductClick = onProductClick
        this.priceFormatter = priceFormatter
        this.productHelper = productHelper
        this.reviewsHelper = reviewsHelper
        this.isAnchored = isAnchored
    }

    private companion object {
        const val NO_FLAGS = 0
    }
}
