/*
 * Rebuilds the payment web view screen's typed arguments from a Bundle. fromBundle throws
 * IllegalArgumentException when either key is absent or url holds null, so an instance always has
 * a real url and an explicitly passed flag.
 */
package payment.webview

import androidx.navigation.NavArgs
import android.os.Bundle

data class PaymentWebViewFragmentArgs(
    val url: String,
    val isNeedOpenChromeTab: Boolean
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentWebViewFragmentArgs {
            bundle.classLoader = PaymentWebViewFragmentArgs::class.java.classLoader
            val url: String
            if (bundle.containsKey("url")) {
                url = bundle.getString("url")
                    ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            // The key check is needed because getBoolean alone returns false for a missing key and
            // would hide a caller that never set the flag.
            val isNeedOpenChromeTab =
                if (bundle.containsKey("isNeedOpenChromeTab")) {
                    bundle.getBoolean("isNeedOpenChromeTab")
                } else {
                    throw IllegalArgumentException("Required argument \"isNeedOpenChromeTab\" is missing and does not have an android:defaultValue")
                }
            return PaymentWebViewFragmentArgs(url, isNeedOpenChromeTab)
        }
    }
}
