/*
 * Arguments of the gift products screen, read from a navigation Bundle. promoId and productCode
 * are required, and categoryCode falls back to -1.
 */
package app.promos.gift

import android.os.Bundle
import androidx.navigation.NavArgs

data class PromoProductsByGiftFragmentArgs(
    val promoId: Long,
    val productCode: Long,
    val categoryCode: Long = -1L
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PromoProductsByGiftFragmentArgs {
            // Sets the Bundle's class loader to this class's own before any value is read.
            bundle.classLoader = PromoProductsByGiftFragmentArgs::class.java.classLoader
            val promoId: Long
            // A missing required key throws IllegalArgumentException. Keys are checked first
            // because getLong returns 0 for an absent key.
            if (bundle.containsKey("promoId")) {
                promoId = bundle.getLong("promoId")
            } else {
                throw IllegalArgumentException("Required argument \"promoId\" is missing and does not have an android:defaultValue")
            }
            val productCode: Long
            if (bundle.containsKey("productCode")) {
                productCode = bundle.getLong("productCode")
            } else {
                throw IllegalArgumentException("Required argument \"productCode\" is missing and does not have an android:defaultValue")
            }
            val categoryCode: Long
            // An absent categoryCode gives -1, the same as the constructor default.
            if (bundle.containsKey("categoryCode")) {
                categoryCode = bundle.getLong("categoryCode")
            } else {
                categoryCode = -1L
            }
            return PromoProductsByGiftFragmentArgs(promoId, productCode, categoryCode)
        }
    }
}
