package ru.cynetro.petrovich.profile.presentation.estimate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import binding.EstimateTotalPricesFooterBinding
import com.google.android.material.card.MaterialCardView
import app.format.PriceFormatter
import ru.cynetro.petrovich.profile.R

class EstimateTotalPricesFooterView
constructor(context: Context, attrs: AttributeSet?) : MaterialCardView(context, attrs) {

    // The two-argument inflate attaches the layout to this card immediately.
    private val binding = EstimateTotalPricesFooterBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    // Null until setupView is called.
    private var priceFormatter: PriceFormatter? = null

    // The card is made non-interactive: no listener, transparent ripple, not clickable.
    init {
        radius = resources.getDimension(R.dimen.g64)
        cardElevation = resources.getDimension(R.dimen.g2)
        setOnClickListener(null)
        setRippleColorResource(android.R.color.transparent)
        isClickable = false
        // An empty listener makes the inner layout consume taps.
        binding.estimateTotalPricesFooterLayout.setOnClickListener { }
    }

    fun setupView(
        priceFormatter: PriceFormatter
    ) {
        this.priceFormatter = priceFormatter
    }

    companion object {
        const val defaultCount = 0
    }
}
