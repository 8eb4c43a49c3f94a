package ru.cynetro.petrovich.catalog.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.estimate.model.Estimate
import app.format.PriceFormatter
import app.ui.extensions.getColor
import com.google.android.material.card.MaterialCardView
import ru.cynetro.petrovich.catalog.R
import ui.binding.TordeTecFooterViewBinding

class TordeTecFooterView(context: Context, attrs: AttributeSet?) : MaterialCardView(context, attrs) {

    var priceFormatter: PriceFormatter? = null

    private val binding: TordeTecFooterViewBinding =
        TordeTecFooterViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        setCardBackgroundColor(context.getColor(R.color.colorForegroundLight))
        radius = resources.getDimension(R.dimen.elementCorners)
        // Setting a click listener, even null, makes the view clickable, so clickability is reset
        // afterwards.
        setOnClickListener(null)
        setRippleColorResource(android.R.color.transparent)
        isClickable = false
        // An empty listener makes the content consume taps, so they get no click feedback.
        binding.layoutContent.setOnClickListener { }
    }

    var onButtonToEstimateClick: (Estimate) -> Unit = {}
}
