/*
 * Holds the inn navigation argument for the company search dialog and rebuilds it from a Bundle.
 */
package cart.search

import android.os.Bundle
import androidx.navigation.NavArgs

data class CartSearchCompanyByInnDialogFragmentArgs(
    val inn: String?
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): CartSearchCompanyByInnDialogFragmentArgs {
            // Sets the bundle's class loader before any value is read from it.
            bundle.classLoader = CartSearchCompanyByInnDialogFragmentArgs::class.java.classLoader
            // The key must be present, but its value may still be null; only a missing key throws.
            if (!bundle.containsKey("inn")) {
                throw IllegalArgumentException("Required argument \"inn\" is missing and does not have an android:defaultValue")
            }

            val inn = bundle.getString("inn")
            return CartSearchCompanyByInnDialogFragmentArgs(inn)
        }
    }
}
