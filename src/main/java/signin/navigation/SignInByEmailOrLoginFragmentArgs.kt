/*
 * Rebuilds this screen's arguments from a Bundle: mode is required and must be non-null, while
 * productCode and sectionCode fall back to 0 when absent.
 */
package signin.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

data class SignInByEmailOrLoginFragmentArgs(
    val mode: String,
    val productCode: Int,
    val sectionCode: Int
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignInByEmailOrLoginFragmentArgs {
            bundle.let {
                // Points the Bundle at this class's loader before any value is read.
                it.setClassLoader(SignInByEmailOrLoginFragmentArgs::class.java.classLoader)
                // A missing "mode" key fails here; a key that is present but holds null fails on
                // the next step instead.
                if (!it.containsKey("mode")) {
                    throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
                }

                val mode = it.getString("mode")
                    ?: throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
                // For example, a Bundle holding only mode = "x" yields productCode 0 and
                // sectionCode 0.
                val productCode = if (it.containsKey("productCode")) {
                    it.getInt("productCode")
                } else {
                    0
                }

                val sectionCode = if (it.containsKey("sectionCode")) {
                    it.getInt("sectionCode")
                } else {
                    0
                }

                return SignInByEmailOrLoginFragmentArgs(mode, productCode, sectionCode)
            }
        }
    }
}
