/*
 * Opens the title dialog in CREATE_COPY mode for the current estimate after logging a copy
 * analytics event. The dialog is prefilled with a title formatted from a string resource and the
 * estimate's current title.
 */
package estimate.ui

import ru.cynetro.petrovich.estimatescore.presentation.createestimatetitle.CreateEstimateTitleMode
import ru.cynetro.petrovich.profile.R
import ru.cynetro.petrovich.profile.presentation.estimate.EstimateFragment
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.estimate.FbAmEstimateCardCopyEvent

class EstimateCopyRunnable (
        val fragment : EstimateFragment
) : Runnable {
    override fun run() {
        // Once the fragment has no view, this returns early, so neither the event nor the
        // navigation fires.
        if(fragment.view == null) {
            return
        }
        fragment.analyticsManager.trackEvent(
            FbAmEstimateCardCopyEvent(fragment.viewModel.estimate.id)
        )
        fragment.viewModel.navigate(EstimateNavigation.titleDialogCommand(
            CreateEstimateTitleMode.CREATE_COPY,
            fragment.viewModel.estimate.id,
            fragment.viewModel.estimateHelper.context.getString(
                R.string.estimate_copy_name,
                fragment.viewModel.estimate.title
            )
        ))
    }
}
