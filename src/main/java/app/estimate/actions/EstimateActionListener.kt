/*
 * Callback through which estimate screens report a chosen local-stage action, either against one
 * stage or item, or against an action block whose type may be null.
 */
package app.estimate.actions

import ru.cynetro.petrovich.estimatescore.data.model.EstimateStageOrItem
import ru.cynetro.petrovich.profile.presentation.estimate.actionslocalstage.ActionBlockType
import ru.cynetro.petrovich.profile.presentation.estimate.actionslocalstage.ActionLocalStage

interface EstimateActionListener {

    fun onStageOrItemAction(
        stageOrItem: EstimateStageOrItem,
        actionLocalStage: ActionLocalStage
    )

    fun onActionBlockAction(
        actionBlockType: ActionBlockType?,
        actionLocalStage: ActionLocalStage
    )
}
