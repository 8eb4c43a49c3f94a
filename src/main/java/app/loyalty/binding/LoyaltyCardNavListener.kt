/*
 * Sends a click to the card's action-button callback for variant 0 and to the rules callback for
 * every other variant.
 */
package app.loyalty.binding

import android.view.View
import ru.cynetro.petrovich.loyalty.presentation.views.LoyaltyCardView

class LoyaltyCardNavListener(private val card: LoyaltyCardView, private val variant: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (variant) {
            0 -> card.onActionButtonClick.invoke()
            else -> card.onRulesClick.invoke()
        }
    }
}
