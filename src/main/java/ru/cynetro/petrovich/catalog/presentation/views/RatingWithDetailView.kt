/*
 * Shows a product's overall rating as a rating bar and one-decimal text, with a list of per-bucket
 * rows below it. setupDetailedRating must run before bindRating, because bindRating uses the
 * adapter and rating binder that it stores in lateinit fields. bindRating hands the rating bar to
 * RatingBinder, fills the rows from the facet's rating buckets, and gives each row the total
 * review count and the rendered width of the largest count. The list's adapter is removed when the
 * view leaves the window and is set again when it returns.
 */
package ru.cynetro.petrovich.catalog.presentation.views

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.content.Facet
import ui.binding.RatingRecyclerTextBinding
import app.ui.extensions.addSpacing
import fonts.FontUtils
import app.numeric.floatOrZero
import app.numeric.formatOneDecimal
import app.catalog.product.RatingBinder
import app.rating.ui.RatingBarAdapter
import app.rating.ui.RatingBarItem
import ru.cynetro.petrovich.catalog.R

class RatingWithDetailView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding: RatingRecyclerTextBinding
    /**
     * Set only by setupDetailedRating; bindRating reads it, so calling bindRating first throws.
     */
    private lateinit var detailedRatingAdapter: RatingBarAdapter
    private lateinit var reviewsHelper: RatingBinder
    private val ratingPaint = Paint()

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.catalog_rating_recycler_text, this)
        binding = RatingRecyclerTextBinding.bind(this)
    }

    fun bindRating(rating: Float?, facet: Facet?) {
        val ratingBar = binding.ratingBarCommonRating
        val textViewCommonRating = binding.textViewCommonRating

        val displayValue = rating.floatOrZero()

        reviewsHelper.bindRating(displayValue, ratingBar)

        textViewCommonRating.text = displayValue.formatOneDecimal()

        // A value of zero or less hides the number text, while the rating bar is still bound.
        textViewCommonRating.isVisible = displayValue > 0

        val ratingBuckets = facet?.rating?.buckets

        binding.recyclerViewDetailedRating.apply {
            // A null facet, a null rating facet, and null or empty buckets all hide the list,
            // without leaving it taking space.
            if (!ratingBuckets.isNullOrEmpty()) {
                ratingPaint.typeface = FontUtils.getFont(context, R.font.pt_root_ui_regular_400)
                ratingPaint.textSize = resources.getDimensionPixelSize(R.dimen.text_size_12).toFloat()
                // Rendered width of the largest review count, shared by every row
                val maxDocs = ratingBuckets.maxOf { it.docCount }
                val maxDocsStr = maxDocs.toString()
                val textLengthArr = FloatArray(maxDocsStr.length)
                // getTextWidths fills one width per character, so summing them gives the full
                // string width. For a largest count of 128, the widths of '1', '2' and '8' are
                // added.
                ratingPaint.getTextWidths(maxDocsStr, 0, maxDocsStr.length, textLengthArr)
                val maxDocsTextLength = textLengthArr.sum()
                val itemsList = ratingBuckets.map {
                    // This is the sum over all buckets, so every row gets the same value. For
                    // counts 3, 5 and 2, each item gets 10.
                    val totalDocs = ratingBuckets.sumBy { it.docCount }
                    // The float width is truncated toward zero by toInt, so 23.8 px becomes 23.
                    RatingBarItem(it, totalDocs, maxDocsTextLength.toInt())
                }
                detailedRatingAdapter.submitList(itemsList)
                isVisible = true
            } else {
                isGone = true
            }
        }
    }

    /**
     * Must be called before bindRating. It keeps both collaborators for later binds and
     * onAttachedToWindow. A null itemAnimator means list updates are not animated.
     */
    fun setupDetailedRating(
        detailedRatingAdapter: RatingBarAdapter,
        reviewsHelper: RatingBinder
    ) {
        this.detailedRatingAdapter = detailedRatingAdapter
        this.reviewsHelper = reviewsHelper
        binding.recyclerViewDetailedRating.apply {
            adapter = detailedRatingAdapter
            itemAnimator = null
            addSpacing()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The isInitialized check skips the reattach when setup has not run yet. The null check
        // leaves an adapter that is already attached in place.
        if (::detailedRatingAdapter.isInitialized && binding.recyclerViewDetailedRating.adapter == null) binding.recyclerViewDetailedRating.adapter = detailedRatingAdapter
    }

    override fun onDetachedFromWindow() {
        // The adapter is dropped before the super call; onAttachedToWindow sets it again.
        binding.recyclerViewDetailedRating.adapter = null
        super.onDetachedFromWindow()
    }
}
