/*
 * Routes a click to one of three callbacks on the given loyalty card view, chosen by the variant
 * fixed at construction.
 */
package app.loyalty.binding

import android.view.View
import ru.cynetro.petrovich.loyalty.data.model.LoyaltyBarcodeType
import ru.cynetro.petrovich.loyalty.presentation.views.LoyaltyCardView

class LoyaltyCardActionListener(private val card: LoyaltyCardView, private val variant: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Variant 0 reports a CLUB barcode click and 1 a balance click; any other value, negative
        // included, opens history.
        when (variant) {
            0 -> card.loyaltyBarcodeClickedCallback.invoke(LoyaltyBarcodeType.CLUB)
            1 -> card.onBalanceClick.invoke()
            else -> card.onHistoryClick.invoke()
        }
    }
}
