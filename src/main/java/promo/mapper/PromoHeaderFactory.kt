package promo.mapper

import android.content.Context
import androidx.core.content.ContextCompat
import app.labels.ColoredLabel
import ru.cynetro.petrovich.promos.R

/**
 * Makes the promo header's badges (who the promo is for): the text on the promo badge colour.
 */
class PromoHeaderFactory(private val context: Context) {
    fun createBadge(id: Long, text: String): ColoredLabel =
        ColoredLabel(id, text, String.format("#%06X", 0xFFFFFF and ContextCompat.getColor(context, R.color.promo_badge)))
}
