/*
 * Holds the single required Int argument paddingBottom for a navigation destination. The static
 * fromBundle rebuilds it from a Bundle and rejects any bundle that lacks the key.
 */
package estimate.rooms

import androidx.navigation.NavArgs
import android.os.Bundle

data class EstimateRoomsFragmentArgs(
    val paddingBottom: Int
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EstimateRoomsFragmentArgs {
            bundle.classLoader = EstimateRoomsFragmentArgs::class.java.classLoader
            // This check is needed because Bundle.getInt returns 0 for a missing key, which would
            // otherwise pass silently as a padding of 0.
            if (!bundle.containsKey("paddingBottom")) {
                throw IllegalArgumentException("Required argument \"paddingBottom\" is missing and does not have an android:defaultValue")
            }
            return EstimateRoomsFragmentArgs(bundle.getInt("paddingBottom"))
        }
    }

}
