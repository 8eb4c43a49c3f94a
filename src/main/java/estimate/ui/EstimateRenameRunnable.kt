/*
 * Opens the title dialog in RENAME mode with the current estimate's id and title. It does nothing
 * when the fragment no longer has a view.
 */
package estimate.ui

import ru.cynetro.petrovich.estimatescore.presentation.createestimatetitle.CreateEstimateTitleMode
import ru.cynetro.petrovich.profile.presentation.estimate.EstimateFragment

class EstimateRenameRunnable(
        val fragment: EstimateFragment
) : Runnable {

    override fun run() {
        if (fragment.view == null) {
            return
        }
        // Unlike the copy action, no analytics event is sent here.
        fragment.viewModel.navigate(EstimateNavigation.titleDialogCommand(
                CreateEstimateTitleMode.RENAME,
                fragment.viewModel.estimate.id,
                fragment.viewModel.estimate.title
        ))
    }
}
