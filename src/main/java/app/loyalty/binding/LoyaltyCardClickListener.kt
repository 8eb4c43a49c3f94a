/*
 * Routes a click to one of LoyaltyCardView's callbacks, chosen by the action code fixed at
 * construction.
 */
package app.loyalty.binding

import android.view.View
import ru.cynetro.petrovich.loyalty.data.model.LoyaltyBarcodeType
import ru.cynetro.petrovich.loyalty.presentation.views.LoyaltyCardView

class LoyaltyCardClickListener(
    private val cardView: LoyaltyCardView,
    private val actionType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Codes 0 to 2 each pick a named callback. Any other code, such as the 3 that
        // LoyaltyCardInflateListener passes for the barcode button, invokes
        // loyaltyBarcodeClickedCallback with UB.
        when (actionType) {
            CONNECT_AM -> cardView.bothAvailableShowMoreCallback.invoke()
            GOOGLE_WALLET -> cardView.addToGoogleWalletClickedCallback.invoke()
            ADD_BOTH_AVAILABLE -> cardView.clubEditCardNumberCallback.invoke()
            else -> cardView.loyaltyBarcodeClickedCallback.invoke(
                LoyaltyBarcodeType.UB
            )
        }
    }

    private companion object {
        const val CONNECT_AM = 0x0
        const val GOOGLE_WALLET = 0x1
        const val ADD_BOTH_AVAILABLE = 0x2
    }
}
