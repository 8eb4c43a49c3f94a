/*
 * Turns a navigation Bundle into typed sign-up arguments. Five string arguments are required: each
 * must be present and non-null, otherwise fromBundle throws IllegalArgumentException naming that
 * argument. The two integer codes are optional and fall back to 0 when their keys are absent. Only
 * the mode key is tested through AppHelpers.bundleContainsKey; the others use Bundle.containsKey
 * directly.
 */
package auth.signup

import android.os.Bundle
import androidx.navigation.NavArgs
import app.support.AppHelpers

/**
 * The defaults of 0 for productCode and sectionCode equal the fallbacks fromBundle uses, so
 * building the object directly and parsing a bundle without those keys give equal data class
 * instances.
 */
data class SignUpFragmentArgs(
    val mode: String,
    val countryCode: String,
    val nationalNumber: String,
    val isoCode: String,
    val pinCode: String,
    val productCode: Int = 0,
    val sectionCode: Int = 0
) : NavArgs {
    companion object {
        /**
         * Exposed as a static method for Java callers. Arguments are checked in declaration order,
         * so the first bad one decides the exception: a bundle missing both mode and pinCode
         * reports mode.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignUpFragmentArgs {
            val __mode : String?
            if (AppHelpers.bundleContainsKey(bundle, "bundle", SignUpFragmentArgs::class.java, "mode")) {
                __mode = bundle.getString("mode")
                // A key that is present but holds null is rejected separately from a missing key,
                // with its own message.
                if (__mode == null) {
                    throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
            }
            val __countryCode : String?
            if (bundle.containsKey("countryCode")) {
                __countryCode = bundle.getString("countryCode")
                if (__countryCode == null) {
                    throw IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"countryCode\" is missing and does not have an android:defaultValue")
            }
            val __nationalNumber : String?
            if (bundle.containsKey("nationalNumber")) {
                __nationalNumber = bundle.getString("nationalNumber")
                if (__nationalNumber == null) {
                    throw IllegalArgumentException("Argument \"nationalNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"nationalNumber\" is missing and does not have an android:defaultValue")
            }
            val __isoCode : String?
            if (bundle.containsKey("isoCode")) {
                __isoCode = bundle.getString("isoCode")
                if (__isoCode == null) {
                    throw IllegalArgumentException("Argument \"isoCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isoCode\" is missing and does not have an android:defaultValue")
            }
            val __pinCode : String?
            if (bundle.containsKey("pinCode")) {
                __pinCode = bundle.getString("pinCode")
                if (__pinCode == null) {
                    throw IllegalArgumentException("Argument \"pinCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pinCode\" is missing and does not have an android:defaultValue")
            }
            val __productCode : Int
            // No null check is needed because getInt returns 0 when the key maps to a non-int
            // value, so a productCode stored as a String still yields 0.
            if (bundle.containsKey("productCode")) {
                __productCode = bundle.getInt("productCode")
            } else {
                __productCode = 0
            }
            val __sectionCode : Int
            if (bundle.containsKey("sectionCode")) {
                __sectionCode = bundle.getInt("sectionCode")
            } else {
                __sectionCode = 0
            }
            return SignUpFragmentArgs(__mode, __countryCode, __nationalNumber, __isoCode, __pinCode, __productCode, __sectionCode)
        }
    }
}
