/*
 * Navigation action from the order screen to the payment web view screen. It passes the url as a
 * string and isNeedOpenChromeTab as a boolean, each under its own name, in a fresh Bundle.
 */
package app.order.navigation

import ru.cynetro.petrovich.R

import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionOrderFragmentToPaymentWebViewFragment(
    val url: String,
    val isNeedOpenChromeTab: Boolean
) : NavDirections {
    override val actionId: Int = R.id.action_orderFragment_to_paymentWebViewFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("url", this.url)
        result.putBoolean("isNeedOpenChromeTab", this.isNeedOpenChromeTab)
        return result
    }
}
