/*
 * Rebuilds the sign-in screen arguments from a Bundle. "mode" must be present and non-null, and
 * the two codes fall back to 0 when they are absent.
 */
package signin

import android.os.Bundle
import androidx.navigation.NavArgs

data class SignInFragmentArgs(
    val mode: String,
    val productCode: Int,
    val sectionCode: Int
) : NavArgs {
    @Suppress("CanBeVal")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignInFragmentArgs {
            // The class loader is set before any values are read, so the Bundle can unparcel its
            // contents with this module's classes.
            bundle.setClassLoader(SignInFragmentArgs::class.java.classLoader)
            var __mode: String?
            __mode = if (bundle.containsKey("mode")) {
                bundle.getString("mode")
            } else {
                throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
            }

            // require throws IllegalArgumentException, and after this check __mode is smart-cast
            // to a non-null String for the constructor.
            require(__mode != null) { "Argument \"mode\" is marked as non-null but was passed a null value." }

            val productCode = if (bundle.containsKey("productCode")) {
                bundle.getInt("productCode")
            } else {
                // An absent key yields 0, so a bundle without productCode gives
                // SignInFragmentArgs(mode, 0, sectionCode).
                0
            }

            val sectionCode = if (bundle.containsKey("sectionCode")) {
                bundle.getInt("sectionCode")
            } else {
                0
            }

            return SignInFragmentArgs(__mode, productCode, sectionCode)
        }
    }
}
