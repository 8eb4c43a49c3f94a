/*
 * Fills the product page header with promo badges, breadcrumbs, title, rating with reviews count,
 * and the product code. setupView stores the adapters, helpers and callbacks in lateinit fields,
 * and bindProduct reads them for each product and reviews result. Badge clicks, breadcrumb actions
 * and the reviews click all go to callbacks supplied by the caller. On detach both lists lose
 * their adapters and the popup callback becomes a no-op.
 */
package ru.cynetro.petrovich.catalog.presentation.product.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.labels.ColoredLabel
import ru.cynetro.petrovich.catalog.presentation.breadcrumbs.BreadcrumbItem
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ui.binding.RatingListBinding
import app.ui.extensions.getColor
import app.ui.extensions.resolveResourceId
import app.catalog.model.ReviewsResult
import app.numeric.intOrDefault
import app.catalog.product.RatingBinder
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.presentation.breadcrumbs.BreadcrumbsAdapter
import ru.cynetro.petrovich.catalogcore.data.model.ProductDetails
import ru.cynetro.petrovich.catalogcore.presentation.BadgesAdapter
import ru.cynetro.petrovich.commonui.extensions.alignWithParent
import app.catalog.ui.BreadcrumbsPopupFactory
import util.waitOnChildViewLayout

class ProductHeaderContentView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = RatingListBinding.inflate(LayoutInflater.from(context), this)

    /**
     * This is public, so outside code can reach the same breadcrumbs list that bindProduct feeds.
     */
    val recyclerViewBreadcrumbs: RecyclerView = binding.recyclerViewBreadcrumbs

    internal lateinit var reviewsHelper: RatingBinder
    internal lateinit var breadcrumbsHelper: BreadcrumbsPopupFactory
    internal lateinit var badgesAdapter: BadgesAdapter
    internal lateinit var breadcrumbsAdapter: BreadcrumbsAdapter

    /**
     * The reviews-count click listener reads this when the click happens, so reassigning it after
     * bindProduct changes what the click does. A null value makes the click do nothing.
     */
    var onAction: (() -> Unit)? = null

    /**
     * Must run before bindProduct: it assigns the helpers and adapters bindProduct reads and sets
     * the two lists' adapters.
     */
    internal fun setupView(
        badgesAdapter: BadgesAdapter,
        breadcrumbsAdapter: BreadcrumbsAdapter,
        breadcrumbsHelper: BreadcrumbsPopupFactory,
        reviewsHelper: RatingBinder,
        onBadgeClick: (ColoredLabel, View) -> Unit,
        needOpenCatalogDashboard: () -> Unit,
        needShowOrHidePopup: (List<BreadcrumbItem>) -> Unit,
        onReviewsClick: () -> Unit,
        onBreadcrumbsClick: () -> Unit
    ) {
        // Each adapter gets its callbacks before it is stored and attached to its list below.
        this.badgesAdapter = badgesAdapter.apply { onItemClick = onBadgeClick }
        this.breadcrumbsAdapter = breadcrumbsAdapter.apply {
            this.needOpenCatalogDashboard = needOpenCatalogDashboard
            this.needShowOrHidePopup = needShowOrHidePopup
            this.onBreadcrumbsClick = onBreadcrumbsClick
        }
        this.breadcrumbsHelper = breadcrumbsHelper
        this.reviewsHelper = reviewsHelper
        onAction = onReviewsClick
        binding.recyclerViewPromos.adapter = badgesAdapter
        binding.recyclerViewBreadcrumbs.adapter = breadcrumbsAdapter
    }

    /**
     * Call this only after setupView, because it reads the lateinit adapters and helpers. The
     * reviews result decides whether the rating views are filled and styled or hidden.
     */
    fun bindProduct(product: ProductDetails, productDetailsWidgetsState: ReviewsResult) = with(binding) {
        val promos = product.promos

        recyclerViewPromos.run {
            // When there are no promos the list is hidden, but the empty list is still submitted
            // to the adapter.
            visibility = if (promos.isNotEmpty()) View.VISIBLE else View.GONE
            if (isDirty) {
                // a list still waiting for layout gets its promos after the next layout pass
                waitOnChildViewLayout {
                    badgesAdapter.submitItems(promos)
                }
            } else {
                badgesAdapter.submitItems(promos)
            }
        }

        breadcrumbsAdapter.submitBreadcrumbs(
            R.dimen.product_breadcrumbs_offset,
            breadcrumbsHelper.makeCrumbs(product)
        )

        text.text = product.title

        when (productDetailsWidgetsState) {
            is ReviewsResult.Success -> {
                val rating = productDetailsWidgetsState.rating
                val reviews = productDetailsWidgetsState.reviewsCount

                with(reviewsHelper) {
                    bindRatingWithReviews(
                        rating = rating,
                        reviewsCount = reviews,
                        ratingBar = ratingBar,
                        textViewReviewsCount = textViewReviewsCount,
                        showDescription = true,
                    )
                }

                // A count that resolves above zero, for example 3, selects the button text style,
                // the purple colour and a clickable selectable background. A count of 0 selects
                // the caption style, grey and no click.
                val reviewsPositive = reviews.intOrDefault(0) > 0

                val style = if (reviewsPositive) R.style.TextAppearance_Mobile_Button_XS else R.style.TextAppearance_Mobile_Caption_M
                textViewReviewsCount.setTextAppearance(style)

                val color = if (reviewsPositive) R.color.purple_dark_button else R.color.grey_100
                textViewReviewsCount.setTextColor(textViewReviewsCount.context.getColor(color))

                // In the else branch both the listener and the background are removed, so
                // rebinding from a positive count to zero leaves no earlier click behind.
                if (reviewsPositive) {
                    textViewReviewsCount.alignWithParent()
                    textViewReviewsCount.setOnClickListener { onAction?.invoke() }
                    textViewReviewsCount.setBackgroundResource(textViewReviewsCount.context.resolveResourceId(android.R.attr.selectableItemBackground))
                } else {
                    textViewReviewsCount.setOnClickListener(null)
                    textViewReviewsCount.setBackgroundDrawable(null)
                }
            }
            is ReviewsResult.Failure -> {
                // A failure carries no rating, so both rating views are hidden.
                ratingBar.visibility = View.GONE
                textViewReviewsCount.visibility = View.GONE
            }
        }

        textFirst.text = context.getString(R.string.product_article, product.code)
    }

    override fun onDetachedFromWindow() {
        // Nothing here sets the adapters again on attach, so setupView must run again before the
        // lists show data after a reattach.
        binding.recyclerViewPromos.adapter = null
        binding.recyclerViewBreadcrumbs.adapter = null

        breadcrumbsAdapter.needShowOrHidePopup = { }

        super.onDetachedFromWindow()
    }
}
