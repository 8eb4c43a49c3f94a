/*
 * Handles a button press in the second onboarding page's dialog. It asks the fragment's view model
 * for the next destination from its out-destinations, navigates there, and then dismisses the
 * dialog. Which button was pressed is ignored.
 */
package app.onboarding

import android.content.DialogInterface
import ru.cynetro.petrovich.onboarding.presentation.onboarding.onboardingpages.second.SecondOnboardingFragment

class SecondOnboardingDialogListener(
    private val onboardingFragment: SecondOnboardingFragment
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val viewModel = onboardingFragment.viewModel
        viewModel.navigate(viewModel.onboardingOutDestinations.getNextDestination())
        dialog.dismiss()
    }
}
