/*
 * Carries the required initialPage navigation argument for the onboarding screen. fromBundle reads
 * it from a Bundle, and the class compares, hashes and prints instances by that value.
 */
package onboarding.ui

import android.os.Bundle
import androidx.navigation.NavArgs

class OnboardingFragmentArgs(public val initialPage: Int) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnboardingFragmentArgs) return false
        // Equality rests only on initialPage, matching hashCode, so two args with the same page
        // are interchangeable.
        return this.initialPage == other.initialPage
    }

    override fun hashCode(): Int {
        return Integer.hashCode(this.initialPage)
    }

    override fun toString(): String {
        val stringBuilder = StringBuilder("OnboardingFragmentArgs(initialPage=")
        stringBuilder.append(this.initialPage)
        stringBuilder.append(")")
        return stringBuilder.toString()
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardingFragmentArgs {
            // The class loader is set before reading. A missing key throws
            // IllegalArgumentException instead of silently yielding 0, which is what getInt
            // returns for an absent key.
            bundle.setClassLoader(OnboardingFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("initialPage")) {
                throw IllegalArgumentException("Required argument \"initialPage\" is missing and does not have an android:defaultValue")
            }
            return OnboardingFragmentArgs(bundle.getInt("initialPage"))
        }
    }
}
