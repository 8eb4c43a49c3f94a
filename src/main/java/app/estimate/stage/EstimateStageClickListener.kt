package app.estimate.stage

import android.view.View
import ru.cynetro.petrovich.estimatescore.data.model.EstimateStageOrItem
import ru.cynetro.petrovich.profile.presentation.estimate.pages.base.BaseEstimateStageViewHolder

/**
 * Обработчик кликов на стадию в просмотре оценки/заказа
 *
 * @param estimateStageOrItem стадия заказа/оценки
 * @param holderStage View holder стадии заказа/оценки
 * @param stageParentPosition Позиция стадии в родительской стадии
 */
internal class EstimateStageClickListener(
    val estimateStageOrItem: EstimateStageOrItem,
    val holderStage: BaseEstimateStageViewHolder,
    val stageParentPosition: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Flips the hidden flag and turns the arrow to match: 180 degrees when expanding, back to
        // 0 when collapsing.
        if (estimateStageOrItem.isStagesOrProductsHidden) {
            holderStage.getArrowView().animate().rotation(180f).start()

            estimateStageOrItem.isStagesOrProductsHidden = false
        } else {
            holderStage.getArrowView().animate().rotation(0f).start()

            estimateStageOrItem.isStagesOrProductsHidden = true
        }

        // Runs after the flag is flipped, so the callback sees the new hidden state.
        holderStage.onEstimateStageArrowClick.invoke(
            estimateStageOrItem,
            holderStage.bindingAdapterPosition,
            stageParentPosition
        )
    }
}
