/*
 * Holds the optional order id passed to the support-services dialog through navigation, and
 * rebuilds it from a Bundle in fromBundle.
 */
package app.di.provider

import android.os.Bundle
import androidx.navigation.NavArgs
import app.support.AppHelpers

data class SupportServicesDialogArgs(
    val orderId: String? = null
) : NavArgs {

    override fun toString(): String = "SupportServicesDialogFragmentArgs(orderId=$orderId)"

    companion object {
        @JvmStatic
        @Suppress("unused")
        fun fromBundle(bundle: Bundle): SupportServicesDialogArgs {
            // Stays null when the helper reports no orderId key, so such a bundle gives the same
            // args as the constructor default.
            var _orderId: String? = null
            if (AppHelpers.bundleContainsKey(
                    bundle,
                    "bundle",
                    SupportServicesDialogArgs::class.java,
                    "orderId"
                )
            ) {
                // Bundle.getString also returns null when the key maps to null or to a non-String
                // value.
                _orderId = bundle.getString("orderId")
            }
            return SupportServicesDialogArgs(_orderId)
        }
    }
}
