/*
 * A click listener that ignores the clicked view and asks the estimate fragment's view model to
 * navigate back, passing two null arguments.
 */
package estimate.ui

import android.view.View
import ru.cynetro.petrovich.profile.presentation.estimate.EstimateFragment

class EstimateButtonClickListener(
    val fragment: EstimateFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.viewModel.navigateBack(null, null)
    }
}
