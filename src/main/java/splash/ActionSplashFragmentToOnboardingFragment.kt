/*
 * NavDirections from splash to onboarding that carry the starting page. Each read of arguments
 * builds a fresh Bundle that holds it under the key initialPage.
 */
package splash

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cynetro.petrovich.onboarding.R

data class ActionSplashFragmentToOnboardingFragment(
    val initialPage: Int
) : NavDirections {
    override val actionId: Int get() = R.id.action_splashFragment_to_onboardingFragment

    override val arguments: Bundle get() {
        return Bundle().apply {
            putInt("initialPage", initialPage)
        }
    }
}
