/*
 * Click handler that reads the splash fragment's view model at click time and navigates to its
 * debug destination.
 */
package splash

import android.view.View
import ru.cynetro.petrovich.onboarding.presentation.splash.SplashFragment

class SplashClickListener(private val splashFragment: SplashFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = splashFragment.viewModel
        viewModel.navigate(viewModel.splashOutDestinations.debugDestination)
    }
}
