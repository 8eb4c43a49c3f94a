package app.promo

import android.widget.TextView
import androidx.core.view.isVisible
import app.format.DateFormatters
import java.time.Instant
import java.time.ZoneId
import ru.cynetro.petrovich.commoncore.data.model.Promo
import ru.cynetro.petrovich.promos.R

/**
 * Shows how long a promo runs: an unlimited promo says so, another its last day; a promo with
 * neither hides the view.
 */
class PromoHelper(private val dateFormatters: DateFormatters) {

    fun bindValidity(promo: Promo, textView: TextView) {
        val endDate = promo.endDate?.let { Instant.ofEpochSecond(it).atZone(ZoneId.systemDefault()).toLocalDate() }
        val text = when {
            promo.isUnlimited -> textView.context.getString(R.string.offers_not_limited)
            endDate != null -> textView.context.getString(R.string.promo_validity, dateFormatters.formatFullDate(endDate))
            else -> ""
        }
        textView.text = text
        textView.isVisible = text.isNotEmpty()
    }
}
