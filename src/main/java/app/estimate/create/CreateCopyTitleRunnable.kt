/*
 * Opens the estimate-title dialog in copy mode, prefilled with a copy name built from the source
 * estimate's title, through the fragment's view model navigation. It does nothing while the
 * fragment has no view, for example after that view has been destroyed.
 */
package app.estimate.create

import ru.cynetro.petrovich.R

import ru.cynetro.petrovich.estimatescore.data.model.ListedEstimate
import ru.cynetro.petrovich.estimatescore.presentation.createestimatetitle.CreateEstimateTitleMode
import ru.cynetro.petrovich.profile.presentation.estimates.EstimatesFragment

class CreateCopyTitleRunnable(
    private val fragment: EstimatesFragment,
    private val estimate: ListedEstimate
) : Runnable {

    override fun run() {
        val view = fragment.view
        if (view != null) {
            // The original title is the format argument of the copy-name resource, so a title such
            // as "Kitchen" is inserted into the localized copy pattern.
            val title = fragment.viewModel.estimateHelper.context.getString(
                R.string.estimate_fragment_make_copy_name,
                estimate.title
            )

            fragment.viewModel.navigate(
                CreateEstimateTitleDirections.actionEstimatesFragmentToProfileCreateEstimateTitleDialogFragment(
                    CreateEstimateTitleMode.CREATE_COPY,
                    estimate.id,
                    title
                )
            )
        }
    }
}
