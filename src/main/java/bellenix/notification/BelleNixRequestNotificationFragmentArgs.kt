/*
 * Rebuilds the screen's one navigation argument, the product code, from a Bundle, and fails fast
 * when it is missing instead of using a default.
 */
package bellenix.notification

import android.os.Bundle
import androidx.navigation.NavArgs

data class BelleNixRequestNotificationFragmentArgs(

    val productCode: Long
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): BelleNixRequestNotificationFragmentArgs {
            // Sets the class loader before any read; an absent key throws
            // IllegalArgumentException.
            bundle.classLoader = BelleNixRequestNotificationFragmentArgs::class.java.classLoader
            val __productCode: Long
            if (bundle.containsKey("productCode")) {
                __productCode = bundle.getLong("productCode")
            } else {
                throw IllegalArgumentException("Required argument \"productCode\" is missing and does not have an android:defaultValue")
            }
            return BelleNixRequestNotificationFragmentArgs(__productCode)
        }

    }

}
