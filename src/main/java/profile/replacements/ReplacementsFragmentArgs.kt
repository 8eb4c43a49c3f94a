/*
 * Holds the two required Long arguments of the recommended replacements screen and rebuilds them
 * from a Bundle. fromBundle reads each key in turn and throws if either is absent, so the screen
 * never starts with a default code or id.
 */
package profile.replacements

import android.os.Bundle
import androidx.navigation.NavArgs

class ProfileRecommendedReplacementsFragmentArgs(
        val productCode: Long,
        val estimateId: Long
) : NavArgs {
    override fun equals(`other`: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class.java !=
                ProfileRecommendedReplacementsFragmentArgs::class.java) return false
        other as ProfileRecommendedReplacementsFragmentArgs
        if (this.productCode != other.productCode) return false
        if (this.estimateId != other.estimateId) return false
        return true
    }

    override fun hashCode(): Int {
        // The two fields are combined with the multiplier 31. For productCode 1 and estimateId 2
        // the result is 31*1+2 = 33, since Long.hashCode of a small non-negative value equals the
        // value.
        var result = productCode.hashCode()
        result = 31 * result + estimateId.hashCode()
        return result
    }

    override fun toString(): String = "ProfileRecommendedReplacementsFragmentArgs(productCode=$productCode, estimateId=$estimateId)"


    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileRecommendedReplacementsFragmentArgs {
            bundle.setClassLoader(ProfileRecommendedReplacementsFragmentArgs::class.java.classLoader)
            val __productCode : Long
            // containsKey is checked first because getLong returns 0 for a missing key, and that 0
            // could not be told apart from a real zero.
            if (bundle.containsKey("productCode")) {
                __productCode = bundle.getLong("productCode")
            } else {
                throw IllegalArgumentException("Required argument \"productCode\" is missing and does not have an android:defaultValue")
            }
            val __estimateId : Long
            if (bundle.containsKey("estimateId")) {
                __estimateId = bundle.getLong("estimateId")
            } else {
                throw IllegalArgumentException("Required argument \"estimateId\" is missing and does not have an android:defaultValue")
            }
            return ProfileRecommendedReplacementsFragmentArgs(__productCode, __estimateId)
        }
    }
}
