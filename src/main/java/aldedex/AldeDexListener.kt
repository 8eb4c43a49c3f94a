/*
 * Turns a fragment result bundle into a typed value and passes it to the callback. The
 * constructor's kind decides which bundle key is read and which type the string is parsed into.
 * The request key is not used.
 */
package aldedex

import android.os.Bundle

import androidx.fragment.app.FragmentResultListener

import ru.cynetro.petrovich.cart.presentation.cart.more.CartMoreResult
import ru.cynetro.petrovich.orders.presentation.order.more.OrderMoreAction

class AldeDexListener(
    private val kind: Int,
    private val action: (Any) -> Unit
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // Kind 0 delivers a cart "more" result, any other kind an order "more" action
        when (kind) {
            0 -> {
                // If the key holds no string, the callback is not called; otherwise the text is
                // parsed by name with valueOf.
                bundle.getString(
                    "CART_MORE_BOTTOM_SHEET_DIALOG_REQUEST_VALUE")
                    ?.let { s ->
                        val cartMoreResult = CartMoreResult.valueOf(s)
                        action.invoke(cartMoreResult)
                    }
            }
            else -> {
                // Follows the cart branch, with its own key and OrderMoreAction.
                bundle.getString(
                    "ORDER_MORE_BOTTOM_SHEET_DIALOG_REQUEST_VALUE")
                    ?.let { s ->
                        val orderMoreAction = OrderMoreAction.valueOf(s)
                        action.invoke(orderMoreAction)
                    }
            }
        }
    }
}
