/*
 * Reads the coupons screen's one required flag out of a navigation Bundle.
 */
package app.coupons.presentation

import android.os.Bundle
import androidx.navigation.NavArgs

data class CouponsFragmentArgs(
    val isUserInLoyaltyProgram: Boolean,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CouponsFragmentArgs {
            // The class loader is set before any read so the Bundle can unparcel its contents with
            // this module's classes.
            bundle.setClassLoader(CouponsFragmentArgs::class.java.classLoader)
            val __isUserInLoyaltyProgram : Boolean
            // The key is checked with containsKey because getBoolean returns false for a missing
            // key, which would hide an absent argument. An absent key throws instead.
            if (bundle.containsKey("isUserInLoyaltyProgram")) {
                __isUserInLoyaltyProgram = bundle.getBoolean("isUserInLoyaltyProgram")
            } else {
                throw IllegalArgumentException("Required argument \"isUserInLoyaltyProgram\" is missing and does not have an android:defaultValue")
            }
            return CouponsFragmentArgs(__isUserInLoyaltyProgram)
        }
    }
}
