/*
 * Opens the estimate-title dialog in rename mode, passing the estimate's id and its current title
 * as the prefilled text through the fragment's view model. Navigation is skipped while the
 * fragment has no view.
 */
package app.estimate.create

import ru.cynetro.petrovich.estimatescore.data.model.ListedEstimate
import ru.cynetro.petrovich.estimatescore.presentation.createestimatetitle.CreateEstimateTitleMode
import ru.cynetro.petrovich.profile.presentation.estimates.EstimatesFragment

class RenameEstimateRunnable(
    private val fragment: EstimatesFragment,
    private val estimate: ListedEstimate
) : Runnable {

    override fun run() {
        val view = fragment.view
        if (view != null) {
            fragment.viewModel.navigate(
                CreateEstimateTitleDirections.actionEstimatesFragmentToProfileCreateEstimateTitleDialogFragment(
                    CreateEstimateTitleMode.RENAME,
                    estimate.id,
                    estimate.title
                )
            )
        }
    }
}
