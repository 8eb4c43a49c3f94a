/*
 * Card-style footer that shows an estimate's formatted total price. Call setupView with a
 * PriceFormatter before bindEstimate; without a formatter the price text is empty.
 */
package ru.cynetro.petrovich.profile.presentation.estimate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import app.estimate.model.Estimate
import binding.EstimateTotalPricesFooterBinding
import com.google.android.material.card.MaterialCardView
import app.format.PriceFormatter
import ru.cynetro.petrovich.profile.R

class EstimateTotalPricesFooterView
constructor(context: Context, attrs: AttributeSet?) : MaterialCardView(context, attrs) {

    private val binding = EstimateTotalPricesFooterBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    private var priceFormatter: PriceFormatter? = null

    init {
        // Sets the corner radius from g64 and the elevation from g2. Clearing the ripple and click
        // handling keeps the card from showing touch feedback.
        radius = resources.getDimension(R.dimen.g64)
        cardElevation = resources.getDimension(R.dimen.g2)
        setOnClickListener(null)
        setRippleColorResource(android.R.color.transparent)
        isClickable = false
        // Assigning a no-op listener makes the inner layout clickable, so it consumes taps instead
        // of passing them to views behind the footer.
        binding.estimateTotalPricesFooterLayout.setOnClickListener { }
    }

    fun setupView(
        priceFormatter: PriceFormatter
    ) {
        this.priceFormatter = priceFormatter
    }

    /** Shows the estimate's total price (kopecks). */
    fun bindEstimate(estimate: Estimate) {
        // The TextView is looked up by id on every bind. A null formatter yields an empty string
        // inside the estimate_total_price template.
        binding.estimateTotalPricesFooterLayout.findViewById<TextView>(R.id.estimate_total_price).text =
            context.getString(R.string.estimate_total_price, priceFormatter?.formatCurrency(estimate.totalPrice.toDouble()).orEmpty())
    }

    companion object {
        const val defaultCount = 0
    }
}
