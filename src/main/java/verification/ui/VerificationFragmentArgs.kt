/*
 * Holds the fourteen navigation arguments of the verification screen and rebuilds them from a
 * Bundle. fromBundle reads each key in a fixed order and throws IllegalArgumentException at the
 * first required key that is absent or, for strings, mapped to null. productCode and sectionCode
 * are optional and fall back to 0.
 */
package verification.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class VerificationFragmentArgs(
    val mode: String,
    val countryCode: String,
    val nationalNumber: String,
    val isoCode: String,
    val target: String,
    val isSmsSentFromPreviousScreen: Boolean,
    val state: String,
    val couponId: String,
    val couponName: String,
    val selectedCouponCount: Int,
    val firstName: String,
    val email: String,
    val productCode: Int,
    val sectionCode: Int
) : NavArgs {

    companion object {
        /**
         * JvmStatic lets Java callers reach fromBundle as a static method on
         * VerificationFragmentArgs instead of going through the Companion.
         */
        @kotlin.jvm.JvmStatic
        fun fromBundle(bundle: Bundle): VerificationFragmentArgs {
            // containsKey runs first so that a missing key and a key mapped to null give different
            // messages. For example, a bundle without "mode" is reported as missing, while "mode"
            // mapped to null passes this check and fails on the next line.
            if (!bundle.containsKey("mode")) {
                throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
            }
            val mode = bundle.getString("mode") ?: throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")

            if (!bundle.containsKey("countryCode")) {
                throw IllegalArgumentException("Required argument \"countryCode\" is missing and does not have an android:defaultValue")
            }
            val countryCode = bundle.getString("countryCode") ?: throw IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.")

            if (!bundle.containsKey("nationalNumber")) {
                throw IllegalArgumentException("Required argument \"nationalNumber\" is missing and does not have an android:defaultValue")
            }
            val nationalNumber = bundle.getString("nationalNumber") ?: throw IllegalArgumentException("Argument \"nationalNumber\" is marked as non-null but was passed a null value.")

            if (!bundle.containsKey("isoCode")) {
                throw IllegalArgumentException("Required argument \"isoCode\" is missing and does not have an android:defaultValue")
            }
            val isoCode = bundle.getString("isoCode") ?: throw IllegalArgumentException("Argument \"isoCode\" is marked as non-null but was passed a null value.")

            if (!bundle.containsKey("target")) {
                throw IllegalArgumentException("Required argument \"target\" is missing and does not have an android:defaultValue")
            }
            val target = bundle.getString("target") ?: throw IllegalArgumentException("Argument \"target\" is marked as non-null but was passed a null value.")

            // For the Boolean, containsKey is the only check, because getBoolean cannot yield null
            // and returns false if the stored value is not a Boolean.
            if (!bundle.containsKey("isSmsSentFromPreviousScreen")) {
                throw IllegalArgumentException("Required argument \"isSmsSentFromPreviousScreen\" is missing and does not have an android:defaultValue")
            }
            val isSmsSentFromPreviousScreen = bundle.getBoolean("isSmsSentFromPreviousScreen")

            if (!bundle.containsKey("state")) {
                throw IllegalArgumentException("Required argument \"state\" is missing and does not have an android:defaultValue")
            }
            val state = bundle.getString("state") ?: throw IllegalArgumentException("Argument \"state\" is marked as non-null but was passed a null value.")

            if (!bundle.containsKey("couponId")) {
                throw IllegalArgumentException("Required argument \"couponId\" is missing and does not have an android:defaultValue")
            }
            val couponId = bundle.getString("couponId") ?: throw IllegalArgumentException("Argument \"couponId\" is marked as non-null but was passed a null value.")

            if (!bundle.containsKey("couponName")) {
                throw IllegalArgumentException("Required argument \"couponName\" is missing and does not have an android:defaultValue")
            }
            val couponName = bundle.getString("couponName") ?: throw IllegalArgumentException("Argument \"couponName\" is marked as non-null but was passed a null value.")

            if (!bundle.containsKey("selectedCouponCount")) {
                throw IllegalArgumentException("Required argument \"selectedCouponCount\" is missing and does not have an android:defaultValue")
            }
            // Like the Boolean, the count has no null check, and getInt returns 0 when the value
            // under the key is not an Int.
            val selectedCouponCount = bundle.getInt("selectedCouponCount")
            // A bundle with no productCode key gives 0, and so does one holding a non-Int value,
            // so a result of 0 cannot tell an absent key from a stored 0.
            val productCode = if (bundle.containsKey("productCode")) bundle.getInt("productCode") else 0
            val sectionCode = if (bundle.containsKey("sectionCode")) bundle.getInt("sectionCode") else 0

            // Because the checks run in this order, a bundle missing both selectedCouponCount and
            // firstName reports only selectedCouponCount.
            if (!bundle.containsKey("firstName")) {
                throw IllegalArgumentException("Required argument \"firstName\" is missing and does not have an android:defaultValue")
            }
            val firstName = bundle.getString("firstName") ?: throw IllegalArgumentException("Argument \"firstName\" is marked as non-null but was passed a null value.")

            if (!bundle.containsKey("email")) {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            val email = bundle.getString("email") ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")

            // Arguments are positional in constructor order, so productCode and sectionCode go
            // last even though they were read before firstName and email.
            return VerificationFragmentArgs(
                mode,
                countryCode,
                nationalNumber,
                isoCode,
                target,
                isSmsSentFromPreviousScreen,
                state,
                couponId,
                couponName,
                selectedCouponCount,
                firstName,
                email,
                productCode,
                sectionCode
            )
        }
    }
}
