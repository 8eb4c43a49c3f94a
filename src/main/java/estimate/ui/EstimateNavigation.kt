package estimate.ui

import app.intents.IntentFactory
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.estimatescore.presentation.createestimatetitle.CreateEstimateTitleMode

class EstimateNavigation(
        val intentHelper: IntentFactory
) {

    companion object {
        /**
         * Builds the title dialog command; the mode enum is sent by name, and the second command
         * argument is null.
         */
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
