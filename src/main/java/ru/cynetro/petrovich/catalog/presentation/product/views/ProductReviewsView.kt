package ru.cynetro.petrovich.catalog.presentation.product.views

import ui.binding.RatingButtonBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ViewFlipper

import ru.cynetro.petrovich.catalog.presentation.reviews.simple.ReviewsSimpleAdapter

class ProductReviewsView(
    context: Context, attrs: AttributeSet?
) : ViewFlipper(
    context, attrs
) {
    val binding: RatingButtonBinding
    var adapter: ReviewsSimpleAdapter? = null

    init {
        binding = RatingButtonBinding.inflate(LayoutInflater.from(context), this)
        // Only the displayed child is measured, so the flipper's size follows it rather than its
        // largest child.
        measureAllChildren = false
    }

    override fun onDetachedFromWindow() {
        // Clearing the adapter on detach lets the list drop its views.
        binding.recycler.adapter = null
        super.onDetachedFromWindow()
    }

    companion object {
        private const val ZERO = 0
    }
}
