/*
 * Builds navigation commands for the estimate screen: sharing a link, recommended replacements,
 * the full actions dialog and the title dialog. The title command sits in the companion object,
 * where EstimateCopyRunnable and EstimateRenameRunnable call it without an instance.
 */
package estimate.ui

import androidx.navigation.ActionOnlyNavDirections
import app.intents.IntentFactory
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.estimatescore.presentation.createestimatetitle.CreateEstimateTitleMode

class EstimateNavigation(
        val intentHelper: IntentFactory
) {

    /**
     * Returns whatever the static IntentFactory.shareText builds for the given URL.
     */
    fun share(url: String) = IntentFactory.shareText(url)

    fun recommendedReplacements(productCode: Long, estimateId: Long) = NavigationCommand.DirectionsCommand(
        ActionEstimateFragmentToProfileRecommendedReplacementsFragment(productCode, estimateId), null)

    fun actionsFullOnEstimate() = NavigationCommand.DirectionsCommand(
        ActionOnlyNavDirections(R.id.action_estimateFragment_to_actionsFullOnEstimateDialogFragment), null)

    companion object {
        // The mode enum is passed as its name string, which the dialog then receives under the
        // mode key.
        fun titleDialogCommand(
                mode: CreateEstimateTitleMode,
                estimateId: Long,
                title: String
        ) = NavigationCommand.DirectionsCommand(
                ActionEstimateFragmentToProfileCreateEstimateTitleDialogFragment(mode.name, estimateId, title),
                null
        )
    }

}
