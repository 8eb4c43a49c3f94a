/*
 * Sends a view click to the card, info or close callback of a loyalty card view, depending on the
 * variant given at construction.
 */
package app.loyalty.binding

import android.view.View
import ru.cynetro.petrovich.loyalty.presentation.views.LoyaltyCardView

class LoyaltyCardClickListener2(private val card: LoyaltyCardView, private val variant: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Any variant other than 0 and 1 runs the close callback.
        when (variant) {
            0 -> card.onCardClick.invoke()
            1 -> card.onInfoClick.invoke()
            else -> card.onCloseClick.invoke()
        }
    }
}
