package splash

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cynetro.petrovich.onboarding.R

data class ActionSplashFragmentToOnboardingFragment(
    val initialPage: Int
) : NavDirections {
    override fun getActionId(): Int = R.id.action_splashFragment_to_onboardingFragment

    /**
     * A new Bundle is built per call; the initialPage key must match the destination's argument
     * name.
     */
    override fun getArguments(): Bundle {
        return Bundle().apply {
            putInt("initialPage", initialPage)
        }
    }
}
