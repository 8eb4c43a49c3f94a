/*
 * Builds the splash's navigation actions: to onboarding opened at a given page, and to the
 * notification permission request by its action id.
 */
package splash

import app.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.cynetro.petrovich.onboarding.R

/** The splash's actions in the onboarding graph. */
object SplashFragmentDirections {
    fun actionSplashToOnboarding(initialPage: Int): NavDirections =
        ActionSplashFragmentToOnboardingFragment(initialPage)

    fun requestNotificationPermissionFragmentOnBoarding(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splash_to_request_notification_permission)
}
