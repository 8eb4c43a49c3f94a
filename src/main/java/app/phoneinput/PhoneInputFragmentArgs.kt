/*
 * Rebuilds the phone input screen's arguments from a Bundle: the mode string is required, while
 * the product and section codes are optional. A missing or null mode throws
 * IllegalArgumentException.
 */
package app.phoneinput

import android.os.Bundle
import androidx.navigation.NavArgs

data class PhoneInputFragmentArgs(
    val mode: String,
    val productCode: Int = 0,
    val sectionCode: Int = 0
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PhoneInputFragmentArgs {
            bundle.classLoader = PhoneInputFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("mode")) {
                throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
            }
            val mode = bundle.getString("mode") ?: throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")

            // A Bundle holding only "mode" gives productCode 0 and sectionCode 0, the same as the
            // constructor defaults.
            val productCode = if (bundle.containsKey("productCode")) bundle.getInt("productCode") else 0
            val sectionCode = if (bundle.containsKey("sectionCode")) bundle.getInt("sectionCode") else 0

            return PhoneInputFragmentArgs(mode, productCode, sectionCode)
        }
    }
}
