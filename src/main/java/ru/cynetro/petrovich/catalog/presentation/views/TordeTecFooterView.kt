/*
 * Card footer that sums up an estimate: the formatted total price, the title and a pluralised
 * product count, with a button that passes the estimate to a callback given in setup.
 * setEstimateData fills these texts inside a posted runnable, so they change only when the view's
 * message queue reaches it. setUpdateWithAnimationState decides whether the card is shown and
 * fades it over 200 ms when animation is requested.
 */
package ru.cynetro.petrovich.catalog.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.estimate.model.Estimate
import app.format.PriceFormatter
import androidx.core.view.isVisible
import app.ui.extensions.getColor
import com.google.android.material.card.MaterialCardView
import ru.cynetro.petrovich.catalog.R
import ui.binding.TordeTecFooterViewBinding

class TordeTecFooterView(context: Context, attrs: AttributeSet?) : MaterialCardView(context, attrs) {

    /**
     * Nullable, so when no formatter has been set the price text is left null instead of throwing.
     */
    var priceFormatter: PriceFormatter? = null

    private val binding: TordeTecFooterViewBinding =
        TordeTecFooterViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        setCardBackgroundColor(context.getColor(R.color.colorForegroundLight))
        radius = resources.getDimension(R.dimen.elementCorners)
        setOnClickListener(null)
        setRippleColorResource(android.R.color.transparent)
        isClickable = false
        // An empty listener makes the content area take taps, so they do not fall through to views
        // beneath the card.
        binding.layoutContent.setOnClickListener { }
    }

    /**
     * The button lambda reads this property at tap time, not when the data is set, so a later
     * setup call still takes effect.
     */
    var onButtonToEstimateClick: (Estimate) -> Unit = {}

    fun setup(priceFormatter: PriceFormatter, onButtonToEstimateClick: (Estimate) -> Unit) {
        this.priceFormatter = priceFormatter
        this.onButtonToEstimateClick = onButtonToEstimateClick
    }

    /**
     * Fills the footer after the view's pending layout; false when the view could not queue it.
     */
    fun setEstimateData(estimate: Estimate): Boolean = post {
        binding.textPrice.text = priceFormatter?.formatCurrency(estimate.totalPrice.toDouble())
        binding.textTitle.text = estimate.title
        val count = estimate.countProducts
        // count.toInt() picks the plural form and count fills the text.
        val quantity = resources.getQuantityString(R.plurals.product_plurals, count.toInt(), count)
        binding.textCount.text = resources.getString(R.string.estimate_footer_count, quantity)
        binding.button.setOnClickListener { onButtonToEstimateClick(estimate) }
    }

    /** Shows the footer while there is an estimate, fading in or out when asked to. */
    fun setUpdateWithAnimationState(containsData: Boolean, withAnimation: Boolean) {
        // Cancelling first stops a running fade-out, whose end action could otherwise hide the
        // card after this call has decided to show it.
        animate().cancel()
        // When visibility already matches, a visible card gets its alpha reset to 1, which
        // restores a fade-out that was cancelled midway.
        if (containsData == isVisible) {
            if (containsData) alpha = 1f
            return
        }
        if (!withAnimation) {
            alpha = 1f
            isVisible = containsData
        } else if (containsData) {
            alpha = 0f
            isVisible = true
            animate().alpha(1f).setDuration(200).start()
        } else {
            // The card stays visible while it fades and is hidden only when the animation ends.
            animate().alpha(0f).setDuration(200).withEndAction { isVisible = false }.start()
        }
    }
}
