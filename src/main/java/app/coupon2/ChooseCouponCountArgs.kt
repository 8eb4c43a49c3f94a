/*
 * Carries three navigation arguments (coupon id, maximum count and coupon name) as a NavArgs
 * value. fromBundle rebuilds an instance from a Bundle, checking that each key is present and that
 * each string is non-null, and throws IllegalArgumentException at the first failed check. equals
 * and hashCode both use all three fields, so two instances holding equal values are
 * interchangeable as map keys or in comparisons.
 */
package app.coupon2

import android.os.Bundle
import androidx.navigation.NavArgs
import app.support.AppHelpers

public class ChooseCouponCountArgs(
    public val couponId: String,
    public val maxCount: Int,
    public val couponName: String
) : NavArgs {
    /**
     * Compares couponId, maxCount and couponName in that order and returns false at the first
     * mismatch.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ChooseCouponCountArgs) {
            return false
        }
        if (couponId != other.couponId) {
            return false
        }
        if (maxCount != other.maxCount) {
            return false
        }
        if (couponName != other.couponName) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int {
        // Uses the usual 31-multiplier fold; for example, with couponId hash h, maxCount 5 and
        // couponName hash n, the result is 31*(31*h+5)+n, wrapping on Int overflow.
        var result = couponId.hashCode()
        result = 31 * result + maxCount
        result = 31 * result + couponName.hashCode()
        return result
    }

    /**
     * The builder holds the label and every field up to "couponName="; the name and the closing
     * parenthesis go to AppHelpers.appendTwo as separate pieces.
     */
    public override fun toString(): String {
        return AppHelpers.appendTwo(
            StringBuilder("ChooseCouponCountDialogFragmentArgs(couponId=")
                .append(couponId)
                .append(", maxCount=")
                .append(maxCount)
                .append(", couponName="),
            couponName,
            ")"
        )
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ChooseCouponCountArgs {
            val couponId: String?
            if (!AppHelpers.bundleContainsKey(
                    bundle,
                    "bundle",
                    ChooseCouponCountArgs::class.java,
                    "couponId"
                )
            ) {
                throw IllegalArgumentException("Required argument \"couponId\" is missing and does not have an android:defaultValue")
            }
            couponId = bundle.getString("couponId")
            // The key can be present with a stored null, so presence alone does not guarantee a
            // usable id.
            if (couponId == null) {
                throw IllegalArgumentException("Argument \"couponId\" is marked as non-null but was passed a null value.")
            }
            val maxCount: Int
            // Bundle.getInt returns 0 for an absent key, so this check is what makes a missing
            // count an error instead of a silent 0.
            if (!bundle.containsKey("maxCount")) {
                throw IllegalArgumentException("Required argument \"maxCount\" is missing and does not have an android:defaultValue")
            }
            maxCount = bundle.getInt("maxCount")
            val couponName: String?
            if (!bundle.containsKey("couponName")) {
                throw IllegalArgumentException("Required argument \"couponName\" is missing and does not have an android:defaultValue")
            }
            couponName = bundle.getString("couponName")
            if (couponName == null) {
                throw IllegalArgumentException("Argument \"couponName\" is marked as non-null but was passed a null value.")
            }
            // Reached only when all three keys were present and both strings were non-null.
            return ChooseCouponCountArgs(couponId, maxCount, couponName)
        }
    }
}
